/*
 * Action listener that passes every action event unchanged to the frame's showLicenseDialog
 * method, holding no state of its own.
 */
package com.ralvilia.app.ui.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LicenseDialogRelay implements ActionListener {
   final MainFrame frame;

   LicenseDialogRelay(MainFrame a) {
      this.frame = a;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.frame.showLicenseDialog(event);
   }
}

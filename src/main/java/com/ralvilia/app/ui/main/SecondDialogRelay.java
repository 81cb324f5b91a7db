package com.ralvilia.app.ui.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the frame's showSecondDialog method.
 */
class SecondDialogRelay implements ActionListener {
   final MainFrame frame;

   SecondDialogRelay(MainFrame a) {
      this.frame = a;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.frame.showSecondDialog(event);
   }
}

package com.ralvilia.app.ui.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the frame's showFirstDialog method.
 */
class FirstDialogRelay implements ActionListener {
   final MainFrame frame;

   FirstDialogRelay(MainFrame a) {
      this.frame = a;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.frame.showFirstDialog(event);
   }
}

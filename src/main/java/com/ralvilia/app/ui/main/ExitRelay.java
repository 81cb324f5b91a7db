/*
 * Action listener that passes every action event unchanged to the frame's onExitClicked method,
 * holding no state of its own.
 */
package com.ralvilia.app.ui.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitRelay implements ActionListener {
   final MainFrame frame;

   ExitRelay(MainFrame frame) {
      this.frame = frame;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.frame.onExitClicked(event);
   }
}

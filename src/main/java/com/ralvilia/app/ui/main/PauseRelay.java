/*
 * Action listener that passes every action event unchanged to the frame's onPauseClicked method,
 * holding no state of its own.
 */
package com.ralvilia.app.ui.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PauseRelay implements ActionListener {
   final MainFrame frame;

   PauseRelay(MainFrame frame) {
      this.frame = frame;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.frame.onPauseClicked(event);
   }
}

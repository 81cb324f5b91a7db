/*
 * Action listener that passes action events, not window events, unchanged to the frame's
 * onWindowCloseRequested method, holding no state.
 */
package com.ralvilia.app.ui.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WindowCloseRequestRelay implements ActionListener {
   final MainFrame frame;

   WindowCloseRequestRelay(MainFrame frame) {
      this.frame = frame;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.frame.onWindowCloseRequested(event);
   }
}

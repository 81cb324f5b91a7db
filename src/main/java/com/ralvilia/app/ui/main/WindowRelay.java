/*
 * Window listener that sends closing events to the frame's handleWindowClosing and closed events
 * to exitApplication; other window events keep WindowAdapter's empty defaults.
 */
package com.ralvilia.app.ui.main;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowRelay extends WindowAdapter {
   final MainFrame frame;

   WindowRelay(MainFrame frame) {
      this.frame = frame;
   }

   @Override
   public void windowClosed(WindowEvent event) {
      this.frame.exitApplication(event);
   }

   @Override
   public void windowClosing(WindowEvent event) {
      this.frame.handleWindowClosing(event);
   }
}

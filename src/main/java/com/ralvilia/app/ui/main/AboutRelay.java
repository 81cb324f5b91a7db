package com.ralvilia.app.ui.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards About clicks to the frame's showAboutDialog method.
 */
class AboutRelay implements ActionListener {
   final MainFrame frame;

   AboutRelay(MainFrame frame) {
      this.frame = frame;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.frame.showAboutDialog(event);
   }
}

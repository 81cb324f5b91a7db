/*
 * Passes each ActionEvent it receives unchanged to showRegExpEditor of the MainFrame given to its
 * constructor.
 */
package com.ralvilia.app.ui.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the frame's showRegExpEditor method.
 */
class RegExpEditorRelay implements ActionListener {
   final MainFrame frame;

   RegExpEditorRelay(MainFrame frame) {
      this.frame = frame;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.frame.showRegExpEditor(event);
   }
}

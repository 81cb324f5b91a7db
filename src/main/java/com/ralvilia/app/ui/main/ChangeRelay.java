/*
 * Swing change listener that passes every change event unchanged to the frame's onTabChanged
 * method, holding no state of its own.
 */
package com.ralvilia.app.ui.main;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeRelay implements ChangeListener {
   final MainFrame frame;

   ChangeRelay(MainFrame frame) {
      this.frame = frame;
   }

   @Override
   public void stateChanged(ChangeEvent event) {
      this.frame.onTabChanged(event);
   }
}

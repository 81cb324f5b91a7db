/*
 * Forwards each click of the button it is attached to straight to the panel's addHostRow, passing
 * the event along unchanged.
 */
package com.ralvilia.app.ui.rules;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddHostRowListener implements ActionListener {
   final FilterSettingsPanel panel;

   AddHostRowListener(FilterSettingsPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.panel.addHostRow(event);
   }
}

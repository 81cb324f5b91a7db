package com.ralvilia.app.ui.rules;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards "-" clicks to the panel, which removes the selected host rows.
 */
class RemoveHostRowListener implements ActionListener {
   final FilterSettingsPanel panel;

   RemoveHostRowListener(FilterSettingsPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.panel.removeHostRows(event);
   }
}

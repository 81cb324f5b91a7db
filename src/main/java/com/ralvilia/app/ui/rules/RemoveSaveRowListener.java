package com.ralvilia.app.ui.rules;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards "-" clicks to the panel, which removes the selected save-to-disk rows.
 */
class RemoveSaveRowListener implements ActionListener {
   final FilterSettingsPanel panel;

   RemoveSaveRowListener(FilterSettingsPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.panel.removeSaveRows(event);
   }
}

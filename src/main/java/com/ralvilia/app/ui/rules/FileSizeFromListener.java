package com.ralvilia.app.ui.rules;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener of the "File Size (from)" field; the panel's handler does nothing.
 */
class FileSizeFromListener implements ActionListener {
   final FilterSettingsPanel panel;

   FileSizeFromListener(FilterSettingsPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.panel.onFileSizeFromAction(event);
   }
}

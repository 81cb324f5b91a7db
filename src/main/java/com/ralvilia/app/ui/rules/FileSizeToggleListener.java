package com.ralvilia.app.ui.rules;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards file size filter checkbox changes to the panel, which enables the size fields.
 */
class FileSizeToggleListener implements ChangeListener {
   final FilterSettingsPanel panel;

   FileSizeToggleListener(FilterSettingsPanel panel) {
      this.panel = panel;
   }

   @Override
   public void stateChanged(ChangeEvent event) {
      this.panel.onFileSizeToggled(event);
   }
}

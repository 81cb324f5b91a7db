package com.ralvilia.app.ui.rules;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards "Don't save anything" checkbox changes to the panel.
 */
class DontSaveToggleListener implements ChangeListener {
   final FilterSettingsPanel panel;

   DontSaveToggleListener(FilterSettingsPanel panel) {
      this.panel = panel;
   }

   @Override
   public void stateChanged(ChangeEvent event) {
      this.panel.onDontSaveToggled(event);
   }
}

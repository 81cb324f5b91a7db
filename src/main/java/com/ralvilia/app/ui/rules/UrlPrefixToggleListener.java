package com.ralvilia.app.ui.rules;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards URL prefix checkbox changes to the panel, which enables the field.
 */
class UrlPrefixToggleListener implements ChangeListener {
   final FilterSettingsPanel panel;

   UrlPrefixToggleListener(FilterSettingsPanel panel) {
      this.panel = panel;
   }

   @Override
   public void stateChanged(ChangeEvent event) {
      this.panel.onPrefixToggled(event);
   }
}

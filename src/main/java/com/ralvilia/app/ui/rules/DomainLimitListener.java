/*
 * Passes every change event from the checkbox it is registered on to onDomainLimitToggled on the
 * panel it was built with.
 */
package com.ralvilia.app.ui.rules;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class DomainLimitListener implements ChangeListener {
   final FilterSettingsPanel panel;

   DomainLimitListener(FilterSettingsPanel panel) {
      this.panel = panel;
   }

   @Override
   public void stateChanged(ChangeEvent event) {
      this.panel.onDomainLimitToggled(event);
   }
}

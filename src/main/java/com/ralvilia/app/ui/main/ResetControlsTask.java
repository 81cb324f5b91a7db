/*
 * Runnable run on the Swing event thread that announces a NEW action, then refreshes the frame's
 * toolbar and then its controls state.
 */
package com.ralvilia.app.ui.main;

import com.ralvilia.app.action.ApplicationAction;

class ResetControlsTask implements Runnable {
   final DispatcherEventRelay parent;

   ResetControlsTask(DispatcherEventRelay parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      parent.frame.notifyActionListeners(ApplicationAction.NEW);
      parent.frame.updateToolBar();
      parent.frame.updateControlsState();
   }
}

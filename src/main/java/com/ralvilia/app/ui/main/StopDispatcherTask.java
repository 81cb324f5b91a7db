/*
 * Runnable queued on the Swing event thread that tells the frame's component listeners the
 * captured dispatcher has stopped, keeping the dispatcher for after the event handler returns.
 */
package com.ralvilia.app.ui.main;

import com.ralvilia.app.action.RunState;

import de.phleisch.app.itsucks.core.Dispatcher;

class StopDispatcherTask implements Runnable {
   final DispatcherEventRelay parent;
   private final Dispatcher dispatcher;

   StopDispatcherTask(final DispatcherEventRelay relay,
         Dispatcher dispatcher) {
      this.parent = relay;
      this.dispatcher = dispatcher;
   }

   @Override
   public void run() {
      this.parent.frame.notifyComponentListeners(RunState.STOP, this.dispatcher);
   }
}

/*
 * Observes core events and turns dispatcher activity into frame updates. Every DispatcherEvent
 * first notifies the frame's dispatcher listeners. Category 200 events then drive run state: a
 * start event notifies component listeners with START on the calling thread. A finish event resets
 * the download tracker, queues a STOP notification, hides the wait dialog and shows the run's
 * statistics. Every category 200 event ends by queuing a controls reset on the Swing event thread.
 */
package com.ralvilia.app.ui.main;

import com.ralvilia.app.action.RunState;
import com.ralvilia.app.tracking.DownloadTracker;
import com.ralvilia.app.ui.domponents.WaitDialog;
import com.ralvilia.app.ui.statistics.StatisticsDialog;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.dispatcher.DispatcherEvent;
import de.phleisch.app.itsucks.event.impl.CoreEvents;

import javax.swing.SwingUtilities;

class DispatcherEventRelay implements EventObserver {
   final MainFrame frame;

   DispatcherEventRelay(MainFrame frame) {
      this.frame = frame;
   }

   public void processEvent(Event event) {

      // Dispatcher listeners are notified for every dispatcher event, whatever its category.
      Dispatcher dispatcher = null;
      if (event instanceof DispatcherEvent) {
         dispatcher = ((DispatcherEvent)event).getDispatcher();
         this.frame.notifyDispatcherListeners(dispatcher);
      }

      // Only category 200 events change run state or reset the controls; any other category stops
      // after the listener notification above.
      if (event.getCategory() == 200) {
         int type = event.getType();
         if (CoreEvents.EVENT_DISPATCHER_START.getType() == type) {
            if (event instanceof DispatcherEvent) {
               dispatcher = ((DispatcherEvent)event).getDispatcher();
               if (dispatcher != null) {
                  this.frame.notifyDispatcherListeners(dispatcher);
                  this.frame.notifyComponentListeners(RunState.START, dispatcher);
               }
            }
         }
         else if (CoreEvents.EVENT_DISPATCHER_FINISH.getType() == type) {
            // reset the tracker once the dispatcher has finished
            DownloadTracker.getInstance().reset();
            if (event instanceof DispatcherEvent) {
               dispatcher = ((DispatcherEvent)event).getDispatcher();
               if (dispatcher != null) {
                  // STOP is queued with invokeLater rather than sent here, so listeners update
                  // Swing components on the event thread after this method returns.
                  SwingUtilities.invokeLater(new StopDispatcherTask(this, dispatcher));
                  WaitDialog.hideDialog();
                  try {
                     // A statistics failure is caught and only logged, so the controls reset below
                     // is still queued.
                     StatisticsDialog.showLastStatistics(MainFrame.getInstance(), dispatcher.getId());
                  } catch (Exception e) {
                     MainFrame.log.error("Cannot display JP statistics on finish JP download process.");
                  }
               }
            }
         }

         // On finish this is queued after StopDispatcherTask, and invokeLater runs tasks in order,
         // so listeners see STOP before the controls are reset.
         SwingUtilities.invokeLater(new ResetControlsTask(this));
      }
   }
}

// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.core.impl;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventManager;
import de.phleisch.app.itsucks.event.EventObserver;

/**
 * The known dispatchers, each with a numeric id (from 1). Adding one fires a
 * {@link DispatcherListEvent} of type 1 to the registered observers.
 */
public class DispatcherList {

	private final EventManager eventManager = new EventManager();
	private int lastId;

	/** @return the list id of the dispatcher */
	public int addDispatcher(Dispatcher dispatcher) {
		int id;
		synchronized (this) {
			id = ++lastId;
		}
		eventManager.fireEvent(new DispatcherListEvent(DispatcherListEvent.ADDED, dispatcher, id));
		return id;
	}

	public void registerObserver(EventObserver observer) {
		eventManager.registerObserver(observer);
	}

	public void unregisterObserver(EventObserver observer) {
		eventManager.unregisterObserver(observer);
	}

	/** A dispatcher was added (type 1) to the list. */
	public static class DispatcherListEvent implements Event {

		private static final int ADDED = 1;
		private static final int CATEGORY = 100;

		private final int type;
		private final Dispatcher dispatcher;
		private final int dispatcherId;

		public DispatcherListEvent(int type, Dispatcher dispatcher, int dispatcherId) {
			this.type = type;
			this.dispatcher = dispatcher;
			this.dispatcherId = dispatcherId;
		}

		public int getType() {
			return type;
		}

		public int getCategory() {
			return CATEGORY;
		}

		public Dispatcher getDispatcher() {
			return dispatcher;
		}

		public int getDispatcherId() {
			return dispatcherId;
		}

		@Override
		public String toString() {
			return "DispatcherListEvent[type " + type + ", id " + dispatcherId + "]";
		}
	}
}

// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.core.impl;

import java.util.IdentityHashMap;
import java.util.Map;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventManager;
import de.phleisch.app.itsucks.event.EventObserver;

/**
 * The known dispatchers, each with a numeric id (from 1). Adding and removing fire a
 * {@link DispatcherListEvent} of type 1 and 2 to the registered observers.
 */
public class DispatcherList {

	private final EventManager eventManager = new EventManager();
	private final Map<Dispatcher, Integer> ids = new IdentityHashMap<>();
	private int lastId;

	/** @return the list id of the dispatcher; adding one already listed fires nothing */
	public int addDispatcher(Dispatcher dispatcher) {
		int id;
		synchronized (this) {
			Integer known = ids.get(dispatcher);
			if (known != null) {
				return known;
			}
			id = ++lastId;
			ids.put(dispatcher, id);
		}
		eventManager.fireEvent(new DispatcherListEvent(DispatcherListEvent.ADDED, dispatcher, id));
		return id;
	}

	public void removeDispatcher(Dispatcher dispatcher) {
		Integer id;
		synchronized (this) {
			id = ids.remove(dispatcher);
		}
		if (id != null) {
			eventManager.fireEvent(new DispatcherListEvent(DispatcherListEvent.REMOVED, dispatcher, id));
		}
	}

	public void registerObserver(EventObserver observer) {
		eventManager.registerObserver(observer);
	}

	public void unregisterObserver(EventObserver observer) {
		eventManager.unregisterObserver(observer);
	}

	/** A dispatcher was added (type 1) to or removed (type 2) from the list. */
	public static class DispatcherListEvent implements Event {

		public static final int ADDED = 1;
		public static final int REMOVED = 2;
		public static final int CATEGORY = 100;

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

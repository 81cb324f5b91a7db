// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Delivers events synchronously, on the firing thread, to the registered observers in
 * registration order. An observer that throws is logged and does not stop the delivery.
 * Registering an observer again only replaces its filter.
 */
public class EventManager {

	private static final Logger log = Logger.getLogger(EventManager.class.getName());

	private final Map<EventObserver, EventFilter> observers = new LinkedHashMap<>();

	public void registerObserver(EventObserver observer) {
		registerObserver(observer, null);
	}

	public synchronized void registerObserver(EventObserver observer, EventFilter filter) {
		observers.put(observer, filter);
	}

	public synchronized void unregisterObserver(EventObserver observer) {
		observers.remove(observer);
	}

	public void fireEvent(Event event) {
		Map<EventObserver, EventFilter> copy;
		synchronized (this) {
			copy = new LinkedHashMap<>(observers);
		}
		for (Map.Entry<EventObserver, EventFilter> entry : copy.entrySet()) {
			try {
				if (entry.getValue() == null || entry.getValue().accept(event)) {
					entry.getKey().processEvent(event);
				}
			} catch (RuntimeException | Error e) {
				log.log(Level.WARNING, "Observer " + entry.getKey() + " failed on " + event, e);
			}
		}
	}
}

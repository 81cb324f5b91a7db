// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.event.dispatcher;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.impl.CoreEvents;

/**
 * An event fired on a dispatcher's event manager; it names the dispatcher.
 */
public class DispatcherEvent implements Event {

	private final CoreEvents kind;
	private final Dispatcher dispatcher;

	public DispatcherEvent(CoreEvents kind, Dispatcher dispatcher) {
		this.kind = kind;
		this.dispatcher = dispatcher;
	}

	public Dispatcher getDispatcher() {
		return dispatcher;
	}

	public int getType() {
		return kind.getType();
	}

	public int getCategory() {
		return kind.getCategory();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + kind + ", dispatcher " + (dispatcher == null ? null : dispatcher.getId()) + "]";
	}
}

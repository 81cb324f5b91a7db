// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.event;

/**
 * Receives the events of an {@link EventManager}.
 */
public interface EventObserver {

	void processEvent(Event event);
}

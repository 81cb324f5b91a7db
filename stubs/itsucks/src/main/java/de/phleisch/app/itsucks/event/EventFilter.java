// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.event;

/**
 * Decides which events reach an observer.
 */
public interface EventFilter {

	boolean accept(Event event);
}

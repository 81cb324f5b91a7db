// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.event.impl;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventFilter;

/**
 * Lets through the events whose category was allowed.
 */
public class DefaultEventFilter implements EventFilter {

	private final Set<Integer> categories = new CopyOnWriteArraySet<>();

	public void addAllowedCategory(int category) {
		categories.add(category);
	}

	public boolean accept(Event event) {
		return categories.contains(event.getCategory());
	}
}

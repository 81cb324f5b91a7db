// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.event;

/**
 * An event of the crawler: a type, unique within its category.
 */
public interface Event {

	int getType();

	int getCategory();
}

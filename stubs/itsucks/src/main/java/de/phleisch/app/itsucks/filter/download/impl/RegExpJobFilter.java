// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.filter.download.impl;

/**
 * Regular expression job filter. The application only names its rule type.
 */
public class RegExpJobFilter {

	/** One rule of a regular expression filter. */
	public static class RegExpFilterRule {
	}
}

// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.core;

import de.phleisch.app.itsucks.event.EventManager;

/**
 * Runs the jobs of one job package and reports on its event manager.
 */
public interface Dispatcher {

	/** @return the id of the dispatched job package */
	String getId();

	/** @return true from start until the run has finished */
	boolean isRunning();

	/** @return true between pause and unpause */
	boolean isPaused();

	EventManager getEventManager();

	JobManager getJobManager();
}

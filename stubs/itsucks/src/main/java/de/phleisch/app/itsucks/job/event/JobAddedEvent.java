// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.job.event;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.job.Job;

/**
 * A job entered the job manager, in the given state.
 */
public class JobAddedEvent extends JobEvent {

	private final int initialState;

	public JobAddedEvent(Dispatcher dispatcher, Job job, int initialState) {
		super(CoreEvents.EVENT_JOBMANAGER_JOB_ADDED, dispatcher, job);
		this.initialState = initialState;
	}

	public int getInitialState() {
		return initialState;
	}
}

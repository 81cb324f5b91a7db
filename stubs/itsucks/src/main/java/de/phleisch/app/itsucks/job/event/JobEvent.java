// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.job.event;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.dispatcher.DispatcherEvent;
import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.job.Job;

/**
 * A job manager event (category 300) about one job.
 */
public class JobEvent extends DispatcherEvent {

	private final Job job;

	public JobEvent(CoreEvents kind, Dispatcher dispatcher, Job job) {
		super(kind, dispatcher);
		this.job = job;
	}

	public Job getJob() {
		return job;
	}
}

// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.job.event;

import java.beans.PropertyChangeEvent;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.job.Job;

/**
 * A property of a managed job changed; wraps the job's own property change event.
 */
public class JobChangedEvent extends JobEvent {

	private final PropertyChangeEvent propertyChangeEvent;

	public JobChangedEvent(Dispatcher dispatcher, Job job, PropertyChangeEvent propertyChangeEvent) {
		super(CoreEvents.EVENT_JOBMANAGER_JOB_CHANGED, dispatcher, job);
		this.propertyChangeEvent = propertyChangeEvent;
	}

	public PropertyChangeEvent getPropertyChangeEvent() {
		return propertyChangeEvent;
	}
}

/*
 * Receives job events from a dispatcher's event manager and keeps a JobTabsPanel's job tables in
 * step with them. An added job goes into the tables for its initial state, and a State property
 * change moves it between tables. A removed job is taken out of the tables for its current state.
 * Other property changes and other event types only start the statistics panel.
 */
package com.ralvilia.app.ui.tabs;

import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.job.event.JobAddedEvent;
import de.phleisch.app.itsucks.job.event.JobChangedEvent;
import de.phleisch.app.itsucks.job.event.JobEvent;

import java.beans.PropertyChangeEvent;
import java.io.Serializable;

class JobEventObserver implements EventObserver, Serializable {
	private static final long serialVersionUID = -2976276628351550703L;

	final JobTabsPanel jobTabsPanel;

	JobEventObserver(JobTabsPanel jobTabsPanel) {
		this.jobTabsPanel = jobTabsPanel;
	}

	public void processEvent(Event event) {
		jobTabsPanel.progressPanel.start();

		// Every event delivered here must be a JobEvent carrying a UrlDownloadJob, or these casts
		// throw ClassCastException.
		JobEvent jobEvent = (JobEvent) event;
		UrlDownloadJob downloadJob = (UrlDownloadJob) jobEvent.getJob();

		if (jobEvent.getType() == CoreEvents.EVENT_JOBMANAGER_JOB_CHANGED.getType()) {
			JobChangedEvent jobChangedEvent = (JobChangedEvent) jobEvent;
			PropertyChangeEvent propertyEvent = jobChangedEvent.getPropertyChangeEvent();

			if ("State".equals(propertyEvent.getPropertyName())) {
				jobTabsPanel.moveJobBetweenPanels(downloadJob, (Integer) propertyEvent.getOldValue(), (Integer) propertyEvent
						.getNewValue());
			}

		} else if (jobEvent.getType() == CoreEvents.EVENT_JOBMANAGER_JOB_ADDED.getType()) {
			JobAddedEvent jobAddEvent = (JobAddedEvent) jobEvent;
			int state = jobAddEvent.getInitialState();

			jobTabsPanel.addJobToPanels(downloadJob, state);

		} else if (jobEvent.getType() == CoreEvents.EVENT_JOBMANAGER_JOB_REMOVED.getType()) {
			jobTabsPanel.removeJobFromPanels(downloadJob);
		}
	}

}

// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.core;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import de.phleisch.app.itsucks.event.EventManager;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.download.DownloadJob;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.job.event.JobAddedEvent;
import de.phleisch.app.itsucks.job.event.JobChangedEvent;

/**
 * Holds the jobs of a dispatcher. Announced jobs are watched: each property change of such a
 * job is fired as a {@link JobChangedEvent} on the dispatcher's event manager.
 */
public class JobManager {

	private final Dispatcher dispatcher;
	private final EventManager eventManager;
	private final List<Job> jobList = Collections.synchronizedList(new ArrayList<Job>());
	private final AtomicInteger lastId = new AtomicInteger();
	private final PropertyChangeListener jobListener;

	public JobManager(Dispatcher dispatcher, EventManager eventManager) {
		this.dispatcher = dispatcher;
		this.eventManager = eventManager;
		this.jobListener = evt -> eventManager.fireEvent(new JobChangedEvent(dispatcher, (Job) evt.getSource(), evt));
	}

	/** @return the live job list; clearing it fires no events */
	public List<Job> getJobList() {
		return jobList;
	}

	/** Adds a job without announcing it; a job without id gets the next free one. */
	public void addJob(Job job) {
		if (job.getId() > 0) {
			lastId.accumulateAndGet(job.getId(), Math::max);
		} else if (job instanceof UrlDownloadJob) {
			((UrlDownloadJob) job).setId(lastId.incrementAndGet());
		}
		jobList.add(job);
	}

	/** Starts watching the job and fires its JOB_ADDED event. */
	public void announce(Job job) {
		if (job instanceof DownloadJob) {
			((DownloadJob) job).removePropertyChangeListener(jobListener);
			((DownloadJob) job).addPropertyChangeListener(jobListener);
		}
		eventManager.fireEvent(new JobAddedEvent(dispatcher, job, job.getState()));
	}
}

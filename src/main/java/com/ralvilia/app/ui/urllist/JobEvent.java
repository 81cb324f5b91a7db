/*
 * One queued change to the job table: its kind and the job it concerns, with the job null for
 * CLEAR.
 */
package com.ralvilia.app.ui.urllist;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

class JobEvent {
	
	private JobEventType type;
	private UrlDownloadJob job;
	
	public JobEvent(JobEventType type, UrlDownloadJob job) {
		this.type = type;
		this.job = job;
	}

	public JobEventType getType() {
		return type;
	}

	public UrlDownloadJob getJob() {
		return job;
	}
	
}

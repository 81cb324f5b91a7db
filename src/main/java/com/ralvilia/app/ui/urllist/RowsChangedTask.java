package com.ralvilia.app.ui.urllist;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

/**
 * Tells the JobTable, on the Swing thread, that its rows have changed.
 */
class RowsChangedTask implements Runnable {
	final JobTable owner;
	final UrlDownloadJob insertedJob;

	RowsChangedTask(JobTable owner, UrlDownloadJob insertedJob) {
		this.owner = owner;
		this.insertedJob = insertedJob;
	}

	public void run() {
		owner.onRowsChanged(insertedJob);
	}
}

package com.ralvilia.app.ui.main.tabs.urllist.detail;

import com.ralvilia.app.ui.main.tabs.urllist.details.JobDetailsTabs;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

/**
 * The details shown below the Finished table: the job detail tabs, filled with the selected job.
 */
public class JobDetailPanel extends JobDetailsTabs {

	/**
	 * A null job, for an empty selection, hides the HTTP details.
	 */
	public void showJob(UrlDownloadJob job) {
		updateJob(job);
	}
}

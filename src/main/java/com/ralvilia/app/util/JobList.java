package com.ralvilia.app.util;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.ArrayList;

/**
 * List of the URL download jobs shown in a job table.
 */
public class JobList extends ArrayList<UrlDownloadJob> {

	private static final long serialVersionUID = 1L;

	public JobList() {
		super();
	}
}

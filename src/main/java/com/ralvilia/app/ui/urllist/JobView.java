/*
 * Base panel for views of a crawl's jobs: it keeps the main tab panel and the project and declares
 * the job and filter operations each view implements. Only shutdown has a body here, removing all
 * jobs and then refreshing the buttons; JobTable overrides it to clear instead.
 */
package com.ralvilia.app.ui.urllist;

import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.ui.tabs.JobTabsPanel;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import javax.swing.JPanel;

public abstract class JobView extends JPanel {

	protected JobTabsPanel mainPanel;
	
	protected CrawlConfig project;
	
	public JobView() {
		super();
	}
	
	public JobView(JobTabsPanel mainPanel, CrawlConfig project) {
		super();
		
		this.mainPanel = mainPanel;
		this.project = project;
	}

	public abstract void setProject(CrawlConfig project);
	
	public abstract void addJob(UrlDownloadJob job);
	
	public abstract void removeJob(UrlDownloadJob job);
	
	public abstract void clearJobs();
	
	public abstract void removeAllJobs();
	
	public void shutdown() {
		
		removeAllJobs();
		updateButtons();
	}

	protected abstract void updateButtons();
	
	public abstract void filterByUrl(String regex);
	
	public abstract void filterByColumn(String regex, UrlTableColumn column);
	
}

/*
 * Keeps the detail tabs in step with the table. Every selection change reads the owner's selected
 * job and passes it to updateJob, or passes null when no row is selected.
 */
package com.ralvilia.app.ui.urllist;

import com.ralvilia.app.ui.main.tabs.urllist.details.JobDetailsTabs;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class JobSelectionListener implements ListSelectionListener {
    private JobDetailsTabs detail;
    final SplitJobListPanel owner;

    public JobSelectionListener(SplitJobListPanel splitPanel, JobDetailsTabs detail) {
        super();
        this.owner = splitPanel;
        this.detail = detail;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        UrlDownloadJob selectedJob = owner.jobTable.getSelectedJob();

        detail.updateJob(selectedJob);
    }
}

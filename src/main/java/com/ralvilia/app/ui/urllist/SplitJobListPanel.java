/*
 * Extends JobTable with a vertical split: the job table on top and a JobDetailsTabs panel below,
 * driven by single-row selection through JobSelectionListener. The table model is also stored in
 * ObjectRegistry.entries under the package id. Every job update refreshes the main panel's
 * progress panel.
 */
package com.ralvilia.app.ui.urllist;

import com.ralvilia.app.ObjectRegistry;
import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.ui.tabs.JobTabsPanel;
import com.ralvilia.app.ui.main.tabs.urllist.details.JobDetailsTabs;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Component;

import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;

/**
 * Job table with the JobDetailsTabs below it. The first job update selects the first row.
 */
public class SplitJobListPanel extends JobTable {

    /**
     * Reset by resetSelection and onStop, so the first update after either one selects row 0
     * again.
     */
    private boolean initialSelectionDone = false;

    public SplitJobListPanel(JobTabsPanel mainPanel, CrawlConfig jobPackage) {
        super(mainPanel, jobPackage);

        JobDetailsTabs detail = new JobDetailsTabs();
        splitPane.setBottomComponent(detail);

        jobTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jobTable.getSelectionModel().addListSelectionListener(
                new JobSelectionListener(this, detail));

        ObjectRegistry.entries.put(jobPackage.getId(), jobTable.getModel());

        splitPane.setDividerSize(5);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    }

    @Override
    public void onJobUpdated(UrlDownloadJob urlDownloadJob) {
        super.onJobUpdated(urlDownloadJob);
        if (!initialSelectionDone && jobTable.getRowCount() > 0) {
            // Row 0 is selected once, and JobSelectionListener then fills the detail panel.
            jobTable.setRowSelectionInterval(0, 0);
            initialSelectionDone = true;
        }

        mainPanel.getProgressPanel().refresh();
    }

    @Override
    public void resetSelection() {
        super.resetSelection();
        initialSelectionDone = false;
    }

    @Override
    public void onStop() {
        super.resetSelection();
        initialSelectionDone = false;
    }

    /**
     * The int cast applies to the height before the division, so integer arithmetic places the
     * divider at two thirds. A 500-pixel height gives 500 / 3 = 166, and 166 times 2 = 332.
     */
    @Override
    protected int computeDividerLocation(Component c) {
        return (int) c.getSize().getHeight() / 3 * 2;
    }
}

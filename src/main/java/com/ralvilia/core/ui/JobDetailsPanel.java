package com.ralvilia.core.ui;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import javax.swing.JPanel;

/**
 * A plugin's tab beside the job's Details tab.
 */
public abstract class JobDetailsPanel extends JPanel {

    /**
     * Tab title.
     */
    public abstract String getTitleName();

    /**
     * Shows the selected job; null when no job is selected.
     */
    public abstract void update(UrlDownloadJob job);
}

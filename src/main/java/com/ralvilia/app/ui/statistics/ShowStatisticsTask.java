/*
 * Runnable queued by StatisticsDialog.show that builds a modal statistics dialog on the event
 * thread, fills its table, and centres it on screen.
 */
package com.ralvilia.app.ui.statistics;

import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

import java.awt.Frame;

final class ShowStatisticsTask implements Runnable {

    ShowStatisticsTask(Frame parent, JobPackageStatistics stats) {
        this.parent = parent;
        this.stats = stats;
    }

    @Override
    public void run() {
        StatisticsDialog dialog = new StatisticsDialog(parent, true);
        dialog.setStatistics(stats);
        dialog.setLocationRelativeTo(null);
        // The dialog is modal, so this call blocks inside the task until the dialog is disposed.
        dialog.setVisible(true);
    }
    final Frame parent;
    final JobPackageStatistics stats;
}

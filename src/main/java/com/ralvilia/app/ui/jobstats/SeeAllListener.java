/*
 * Handles the summary panel's See all button by asking the MainFrame instance to show the job
 * package info; StatsSummaryPanel decides when the button is enabled.
 */
package com.ralvilia.app.ui.jobstats;

import com.ralvilia.app.ui.main.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeeAllListener implements ActionListener {
    final StatsSummaryPanel panel;

    SeeAllListener(StatsSummaryPanel statsPanel) {
        this.panel = statsPanel;
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        MainFrame.getInstance().showJobPackageInfo();
    }
}

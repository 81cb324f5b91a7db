/*
 * Shows a SettingsPanel for a crawl configuration inside a scroll pane that fills the whole panel.
 * setJobPackage stores the configuration and has the settings panel populate its fields from it.
 */
package com.ralvilia.app.ui.urllist;

import com.alee.laf.panel.WebPanel;
import com.alee.laf.scroll.WebScrollPane;
import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.ui.settings.SettingsPanel;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JScrollPane;

public class JobDetailScrollPanel extends WebPanel {

    private CrawlConfig jobPackage;
    private JScrollPane scrollPane;
    private SettingsPanel detailPanel = new SettingsPanel();



    public JobDetailScrollPanel() {
        scrollPane = new WebScrollPane(detailPanel, false);

        // A no-argument GridLayout has one row and one column, so the scroll pane takes all the
        // space.
        setLayout(new GridLayout());
        add(scrollPane);
    }

    public void setJobPackage(CrawlConfig jobPackage) {
        this.jobPackage = jobPackage;

        detailPanel.populateSettings(jobPackage);
    }

    private void initComponents() {

        scrollPane = new WebScrollPane(detailPanel);
        detailPanel = new SettingsPanel();

        setLayout(new GridLayout());

        scrollPane.setPreferredSize(new Dimension(100, 100));

        scrollPane.setViewportView(detailPanel);

        add(scrollPane);
    }

}

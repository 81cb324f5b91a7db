/*
 * Shows the selected download job's URL and the plugin's result string for it in a details tab. It
 * shows "no reply yet" while that string is null and leaves the label empty when no job is given.
 */
package com.ralvilia.examples.urlcounter;

import com.ralvilia.core.ui.JobDetailsPanel;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.FlowLayout;

import javax.swing.JLabel;

/**
 * Details tab with the selected job's result.
 */
class JobResultPanel extends JobDetailsPanel {

    private final UrlCounterPlugin plugin;
    private final JLabel label = new JLabel();

    JobResultPanel(UrlCounterPlugin plugin) {
        this.plugin = plugin;
        setLayout(new FlowLayout(FlowLayout.LEFT));
        add(label);
    }

    @Override
    public String getTitleName() {
        return "Result";
    }

    @Override
    public void update(UrlDownloadJob job) {
        // The null job is checked before calling the plugin, which reads the job's metadata.
        String result = job == null ? null : plugin.getProcessResultString(job);
        label.setText(job == null ? "" : job.getUrl() + ": " + (result == null ? "no reply yet" : result));
    }
}

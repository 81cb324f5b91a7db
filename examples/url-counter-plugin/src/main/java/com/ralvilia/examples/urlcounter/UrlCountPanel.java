/*
 * Shows the plugin's URL count for the package this pane is bound to, in one left-aligned label,
 * and rereads the count on each update.
 */
package com.ralvilia.examples.urlcounter;

import com.ralvilia.core.ui.OverallStatsPanel;

import java.awt.FlowLayout;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * Side-panel pane with the number of URLs found in the package's run.
 */
class UrlCountPanel extends OverallStatsPanel {

    private final UrlCounterPlugin plugin;
    private final JLabel label = new JLabel();

    UrlCountPanel(UrlCounterPlugin plugin) {
        this.plugin = plugin;
        setLayout(new FlowLayout(FlowLayout.LEFT));
        add(label);
        // getCount gives 0 for a null package id, so before an id is bound the text can read "URLs
        // found: 0".
        update();
    }

    @Override
    public Icon getTitleIcon() {
        return null;
    }

    @Override
    public String getTitleName() {
        return "URL Counter";
    }

    @Override
    public void update() {
        label.setText("URLs found: " + plugin.getCount(getJobPackageId()));
    }
}

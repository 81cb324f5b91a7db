/*
 * Recomputes the height handed to each plugin overall panel whenever the component it listens to
 * is resized; JobPackageStatsPanel attaches it to the summary pane. The height is the summary
 * pane's current height plus PANEL_GAP, for example 120 + 4 = 124. That height is passed, with the
 * stored component, to every panel in the owner's overallPanels. Move, show and hide events do
 * nothing.
 */
package com.ralvilia.app.ui.jobstats;

import com.alee.extended.panel.WebCollapsiblePane;
import com.ralvilia.core.ui.OverallStatsPanel;

import java.awt.Component;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class PaneResizeListener implements ComponentListener {
    final WebCollapsiblePane summaryPane;
    final Component component;
    final JobPackageStatsPanel owner;

    PaneResizeListener(JobPackageStatsPanel owner, WebCollapsiblePane summaryPane, Component component) {
        this.owner = owner;
        this.summaryPane = summaryPane;
        this.component = component;
    }


    @Override
    public void componentResized(ComponentEvent e) {
        int height = summaryPane.getHeight() + JobPackageStatsPanel.PANEL_GAP;
        for (OverallStatsPanel overallPanel : owner.overallPanels) {
            overallPanel.xResizeHeight(component, height);
        }
    }

    @Override
    public void componentMoved(ComponentEvent e) {
    }

    @Override
    public void componentShown(ComponentEvent e) {
    }

    @Override
    public void componentHidden(ComponentEvent e) {
    }
}

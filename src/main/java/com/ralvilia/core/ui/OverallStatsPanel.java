package com.ralvilia.core.ui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * A plugin's pane in a package's statistics side panel, shown under the summary pane. It is told
 * the package id once, then update() runs on every statistics refresh.
 */
public abstract class OverallStatsPanel extends JPanel {

    private String jobPackageId;

    /** Height set by xResizeHeight; -1 keeps the layout's height. */
    private int fillHeight = -1;

    /**
     * Icon of the pane title; may be null.
     */
    public abstract Icon getTitleIcon();

    public abstract String getTitleName();

    /**
     * Shows the current numbers.
     */
    public abstract void update();

    public void setJobPackageId(String jobPackageId) {
        this.jobPackageId = jobPackageId;
    }

    public String getJobPackageId() {
        return jobPackageId;
    }

    /**
     * Makes the panel take the container's height minus the height already used above it.
     */
    public void xResizeHeight(Component container, int usedHeight) {
        int height = Math.max(0, container.getHeight() - usedHeight);
        if (height != fillHeight) {
            fillHeight = height;
            revalidate();
        }
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        if (fillHeight >= 0) {
            size = new Dimension(size.width, fillHeight);
        }
        return size;
    }
}

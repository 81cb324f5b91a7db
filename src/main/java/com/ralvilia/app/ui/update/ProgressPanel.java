/*
 * Wraps the shared progress component in a GridBag layout and passes text and value updates
 * straight through to it.
 */
package com.ralvilia.app.ui.update;

import java.awt.Insets;

import javax.swing.JPanel;

public class ProgressPanel extends JPanel {

    public ProgressPanel() {
        initComponents();
    }

    public void setText(String text) {
        progressBar.setText(text);
    }

    public void setValue(int value) {
        progressBar.setValue(value);
    }

    /**
     * This field's type has the same simple name as this class, so the components package version
     * is fully qualified.
     */
    private com.ralvilia.app.ui.domponents.ProgressPanel progressBar;

    private void initComponents() {
        progressBar = new com.ralvilia.app.ui.domponents.ProgressPanel();

        setLayout(new java.awt.GridBagLayout());

        java.awt.GridBagConstraints gridBagConstraints;

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // PAGE_START with weighty 1 keeps the bar at the top with a 20 pixel gap, stretched across
        // the width.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(20, 0, 0, 0);
        add(progressBar, gridBagConstraints);
    }

}

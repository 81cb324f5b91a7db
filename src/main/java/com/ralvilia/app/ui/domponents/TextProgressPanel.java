/*
 * Panel holding one indeterminate progress bar with a caption given at construction. It has no
 * setters, so the caption stays fixed afterwards.
 */
package com.ralvilia.app.ui.domponents;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class TextProgressPanel extends JPanel {
    public static final String DEFAULT_TEXT = "Running...";
    private String text = DEFAULT_TEXT;
    /**
     * Creates the panel with an indeterminate progress bar showing the given text
     */
    public TextProgressPanel(String text) {
        // Assigned before initComponents, which copies it onto the bar. In the reverse order the
        // bar would show "Running..." instead.
        this.text = text;
        initComponents();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        progressBar = new JProgressBar();

        setLayout(new GridBagLayout());
        progressBar.setToolTipText("");
        // Indeterminate mode animates the bar without a value, so no value is ever set.
        progressBar.setIndeterminate(true);
        progressBar.setMaximumSize(new Dimension(200, 30));
        progressBar.setMinimumSize(new Dimension(30, 30));
        progressBar.setPreferredSize(new Dimension(146, 30));
        progressBar.setString(this.text);
        // The caption is drawn only because string painting is turned on.
        progressBar.setStringPainted(true);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        // Fill HORIZONTAL with weightx 1 stretches the bar across the panel, leaving 20 pixels at
        // each side.
        gridBagConstraints.insets = new Insets(0, 20, 0, 20);
        this.add(progressBar, gridBagConstraints);
    }

    // Variables declaration
    private JProgressBar progressBar;
    // End of variables declaration

}

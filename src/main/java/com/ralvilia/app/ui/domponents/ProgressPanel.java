/*
 * Panel holding one determinate progress bar whose painted caption can be changed. Callers drive
 * it through setValue and setText.
 */
package com.ralvilia.app.ui.domponents;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ProgressPanel extends JPanel  {
    public static final String DEFAULT_TEXT = "Running...";
    /**
     * Field initializers run before the constructor body, so initComponents sees "Running..." as
     * the first caption.
     */
    private String text = DEFAULT_TEXT;
    /**
     * Creates new form ProgressPanel
     */
    public ProgressPanel() {
        initComponents();
    }

    /**
     * JProgressBar's default range is 0 to 100, so with no other range set, a value of 50 fills
     * half the bar.
     */
    public void setValue(int value) {
        this.progressBar.setValue(value);
    }

    public void setText(String text) {
        // Keeps the field and the bar's string holding the same caption.
        this.text = text;
        this.progressBar.setString(text);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        progressBar = new JProgressBar();

        setLayout(new GridBagLayout());
        progressBar.setToolTipText("");
        progressBar.setMaximumSize(new Dimension(200, 30));
        progressBar.setMinimumSize(new Dimension(30, 30));
        progressBar.setPreferredSize(new Dimension(146, 30));
        progressBar.setString(this.text);
        progressBar.setStringPainted(true);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        // Fill HORIZONTAL with weightx 1 stretches the bar across the panel, 20 pixels in from
        // each side.
        gridBagConstraints.insets = new Insets(0, 20, 0, 20);
        this.add(progressBar, gridBagConstraints);
    }

    // Variables declaration
    private JProgressBar progressBar;
    // End of variables declaration

}

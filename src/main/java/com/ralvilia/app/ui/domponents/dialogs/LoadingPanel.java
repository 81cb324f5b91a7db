/*
 * Builds a placeholder panel that shows a message above an indeterminate progress bar, centered in
 * a fixed 510x280 area. The message must be set before initComponents runs, because the label
 * reads it only once.
 */
package com.ralvilia.app.ui.domponents.dialogs;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class LoadingPanel extends javax.swing.JPanel {
    public static final String DEFAULT_MESSAGE = "Loading...";
    private String message = DEFAULT_MESSAGE;

    private JLabel messageLabel;
    private JProgressBar progressBar;
    private JPanel contentPanel;

    public LoadingPanel() {
        initComponents();
    }

    public LoadingPanel(String message) {
        // Assigned before initComponents because the label copies the message at build time;
        // changing the field later does not update the label.
        this.message = message;
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        contentPanel = new javax.swing.JPanel();
        messageLabel = new javax.swing.JLabel();
        progressBar = new javax.swing.JProgressBar();

        setLayout(new java.awt.BorderLayout());

        // The fixed preferred size sets how big a packed BaseDialog is while it loads.
        contentPanel.setPreferredSize(new java.awt.Dimension(510, 280));
        contentPanel.setLayout(new java.awt.GridBagLayout());

        messageLabel.setText(message);
        contentPanel.add(messageLabel, new java.awt.GridBagConstraints());

        // Indeterminate mode animates the bar without any progress value, since the load length is
        // unknown.
        progressBar.setIndeterminate(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 1 places the bar under the label, which sits in the first cell with default
        // constraints.
        gridBagConstraints.gridy = 1;
        contentPanel.add(progressBar, gridBagConstraints);

        add(contentPanel, java.awt.BorderLayout.CENTER);
    }


}

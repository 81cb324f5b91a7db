/*
 * Lays out one row for an update: bold name, installed version, available version and a Details
 * button that opens an explanatory pop-over. The row has a fixed 472 by 35 size, and each label
 * has fixed widths so the columns keep their positions.
 */
package com.ralvilia.app.ui.update;

import com.ralvilia.app.ui.domponents.factories.ButtonFactory;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class UpdateEntryPanel extends JPanel {

    /**
     * The dialog becomes the pop-over's parent; showDetails decides whether the available version
     * text is filled in.
     */
    public UpdateEntryPanel(JDialog dialog, String updateName, String installedVersion, String availableVersion, boolean showDetails) {
        initComponents();

        nameLabel.setText("<html><b>" + updateName + "</b></html>");
        installedVersionLabel.setText("<html><b>Installed Version:</b> " + installedVersion + "</html>");

        // Both branches attach the same pop-over listener; without showDetails the available
        // version label keeps its placeholder text.
        if (!showDetails) {
            detailsButton.addActionListener(new ManualDownloadListener(this, dialog));
        } else {
            availableVersionLabel.setText("<html><b>Available Version:</b> " + availableVersion + "</html>");
            detailsButton.addActionListener(new ManualDownloadListener(this, dialog));
        }
    }

    private void initComponents() {

        nameLabel = new JLabel();
        installedVersionLabel = new JLabel();
        availableVersionLabel = new JLabel();
        // The question mark label is replaced by Details further down.
        detailsButton = ButtonFactory.createColoredButton("?", Color.BLACK);

        setMinimumSize(new java.awt.Dimension(472, 35));
        setPreferredSize(new java.awt.Dimension(472, 35));
        setLayout(new java.awt.GridBagLayout());

        nameLabel.setText("jLabel1");
        // Fixed at 100 pixels wide so names of any length take the same space; version labels are
        // fixed at 150.
        nameLabel.setMaximumSize(new java.awt.Dimension(100, 35));
        nameLabel.setMinimumSize(new java.awt.Dimension(100, 35));
        nameLabel.setPreferredSize(new java.awt.Dimension(100, 35));
        // No gridx or gridy is set, so GridBag's relative defaults place the name, both version
        // labels and the button left to right in one row.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(nameLabel, gridBagConstraints);

        installedVersionLabel.setText("jLabel1");
        installedVersionLabel.setMaximumSize(new java.awt.Dimension(150, 15));
        installedVersionLabel.setMinimumSize(new java.awt.Dimension(150, 15));
        installedVersionLabel.setPreferredSize(new java.awt.Dimension(150, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        add(installedVersionLabel, gridBagConstraints);

        availableVersionLabel.setText("jLabel1");
        availableVersionLabel.setMaximumSize(new java.awt.Dimension(150, 15));
        availableVersionLabel.setMinimumSize(new java.awt.Dimension(150, 15));
        availableVersionLabel.setPreferredSize(new java.awt.Dimension(150, 15));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        add(availableVersionLabel, gridBagConstraints);

        detailsButton.setText("Details");
        // Default constraints keep the button at its natural size, centred in its cell.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        add(detailsButton, gridBagConstraints1);
    }

    private JLabel availableVersionLabel;
    private JButton detailsButton;
    private JLabel installedVersionLabel;
    private JLabel nameLabel;
}

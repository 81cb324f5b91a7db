/*
 * Serves as the tab component for a JobTabsPanel: the package name, an unsaved mark, and a close
 * button whose click goes through CloseButtonListener to close. The mark reflects the package's
 * saved flag when built and again on each fireStateChanged, which JobTabbedPane.refreshTabHeader
 * triggers.
 */
package com.ralvilia.app.ui.tabs;

import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.jgoodies.looks.common.RGBGrayFilter;

import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TabHeader extends JPanel {
	public static final String UNSAVED_MARK = "*";
	/**
	 * Set in the constructor before initComponents, because the name label reads it through
	 * getName.
	 */
	private String name = null;
	private JobTabsPanel jobTabsPanel;

	private ImageIcon closeIcon = null;

	private JButton closeButton;
	private JLabel spacerLabel;
	private JLabel nameLabel;
	private JLabel unsavedLabel;

	public TabHeader(JobTabsPanel jobTabsPanel, String name) {
		this.jobTabsPanel = jobTabsPanel;
		this.name = name;
		closeIcon = IconLoader.getIcon(ImageKey.TAB_CLOSE_TAB_ICON);
		// The loaded icon is rescaled to 14 by 14 pixels with smooth scaling for the header.
		Image image = closeIcon.getImage().getScaledInstance(14, 14, Image.SCALE_SMOOTH);
		closeIcon = new ImageIcon(image);

		initComponents();

		// Runs after initComponents, replacing the placeholder mark with one matching the
		// package's saved flag.
		updateUnsavedLabel();
	}

	private void updateUnsavedLabel() {
		if (jobTabsPanel == null) {
			return;
		}
		if (!jobTabsPanel.getJobPackage().isSaved()) {
			unsavedLabel.setText(UNSAVED_MARK);
		} else {
			unsavedLabel.setText("");
		}

		jobTabsPanel.repaint();
	}

	/**
	 * Assumes the panel sits directly in a JobTabbedPane. Its tab is selected, and closing the
	 * selected package is handed to the main window.
	 */
	public void close() {
		((JobTabbedPane) jobTabsPanel.getParent()).setSelectedComponent(jobTabsPanel);
		((JobTabbedPane) jobTabsPanel.getParent()).getMainWindow().requestClose();
	}

	@Override
	public String getName() {
		return this.name;
	}

	public void fireStateChanged() {
		updateUnsavedLabel();
	}

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		nameLabel = new JLabel();
		unsavedLabel = new JLabel();
		spacerLabel = new JLabel();
		closeButton = new JButton();

		// ======== this ========
		setOpaque(false);
		setLayout(new FlowLayout(FlowLayout.LEFT, 1, 1));

		// ---- nameLabel ----
		nameLabel.setText(getName());
		add(nameLabel);

		// ---- unsavedLabel ----
		unsavedLabel.setText(UNSAVED_MARK);
		add(unsavedLabel);

		// ---- spacerLabel ----
		spacerLabel.setText(" ");
		add(spacerLabel);

		// ---- closeButton ----
		closeButton.setIcon(closeIcon);
		closeButton.setMargin(new Insets(2, 2, 2, 2));
		closeButton.setRolloverIcon(closeIcon);
		closeButton.setRolloverEnabled(true);
		// This replaces the normal icon with a grayed copy while the rollover icon stays in
		// colour, so the button is gray until hovered.
		closeButton.setIcon(RGBGrayFilter.getDisabledIcon(closeButton, closeIcon));
		closeButton.setContentAreaFilled(false);
		closeButton.setBorder(null);
		closeButton.setBorderPainted(false);
		closeButton.setFocusable(false);
		closeButton.addActionListener(new CloseButtonListener(this));
		add(closeButton);
	}

	final void onCloseClicked(ActionEvent e) {
		close();
	}
}

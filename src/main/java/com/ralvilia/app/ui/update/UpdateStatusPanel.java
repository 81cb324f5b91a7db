/*
 * Shows the outcome of an update check as one of four cards: progress while checking, no updates,
 * an error, or an info card listing the update. The constructor builds the cards, shows progress
 * and starts an UpdateChecker with the panel as listener; the result comes back through
 * fireStatusChanged into showResponse, which picks the card. Every card switch goes through
 * showCard, which enables the dialog's Download and Install buttons only for the info card. The
 * download URL of the first component needing an update is kept for the Install button.
 */
package com.ralvilia.app.ui.update;

import com.ralvilia.app.services.update.UpdateChecker;
import com.ralvilia.app.ui.domponents.TextProgressPanel;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.core.ui.StatusChangeListener;
import com.dradavex.services.ctfu.CfuComponent;
import com.dradavex.services.ctfu.CfuResponse;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

public final class UpdateStatusPanel extends JPanel implements StatusChangeListener {

    private JLabel noUpdatesLabel;
    private JPanel updateInfoPanel;
    private JLabel infoTitleLabel;
    private JPanel noUpdatesPanel;
    private JPanel errorPanel;
    private JLabel errorLabel;
    private JLabel noteLabel;
    /**
     * Owner dialog, used both for button enabling and as the parent of entry pop-overs.
     */
    private final CheckUpdatesDialog dialog;
    /**
     * Null until addUpdateEntries finds a component that needs an update.
     */
    private String downloadUrl;

    public UpdateStatusPanel(CheckUpdatesDialog parent) {
        this.dialog = parent;
        initComponents();
        // Added after initComponents so the CardLayout already exists; the key matches the
        // showCard call below.
        add(new TextProgressPanel("Checking for updates..."), "progress");
        showCard("progress");
        // The response arrives through fireStatusChanged; until then the progress card stays
        // visible and the buttons stay disabled.
        new UpdateChecker(this).check();
    }

    private void showCard(String cardKey) {
        if ("info".equals(cardKey)) {
            dialog.setButtonsEnabled(true);
        } else {
            dialog.setButtonsEnabled(false);
        }

        // The cast holds because initComponents installs a CardLayout before any card is shown.
        CardLayout cl = (CardLayout) getLayout();
        cl.show(this, cardKey);

        repaint();
    }

    private void initComponents() {

        noUpdatesPanel = new JPanel();
        noUpdatesLabel = new JLabel();
        updateInfoPanel = new JPanel();
        infoTitleLabel = new JLabel();
        noteLabel = new JLabel();
        errorPanel = new JPanel();
        errorLabel = new JLabel();

        // Cards are registered under the keys noUpdates, info and error; the constructor adds
        // progress.
        setLayout(new java.awt.CardLayout());

        noUpdatesPanel.setLayout(new java.awt.GridBagLayout());

        noUpdatesLabel.setText("<html><b>There are no available updates at this moment.</b></html>");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        noUpdatesPanel.add(noUpdatesLabel, gridBagConstraints);

        add(noUpdatesPanel, "noUpdates");

        updateInfoPanel.setLayout(new java.awt.GridBagLayout());

        infoTitleLabel.setText("<html>Available updates have been found:</html>");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 0);
        updateInfoPanel.add(infoTitleLabel, gridBagConstraints);

        // Placeholder, replaced in showResponse before the info card is shown.
        noteLabel.setText("jLabel2");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LAST_LINE_START;
        gridBagConstraints.weighty = 1.0;
        updateInfoPanel.add(noteLabel, gridBagConstraints);

        add(updateInfoPanel, "info");

        errorPanel.setDoubleBuffered(false);
        errorPanel.setLayout(new java.awt.GridBagLayout());

        errorLabel.setIcon(IconLoader.getIcon(ImageKey.WARNING));
        errorLabel.setText("<html><b>An error occured durring the process. Please check your internet connection.</b></html>");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
        errorPanel.add(errorLabel, gridBagConstraints);

        add(errorPanel, "error");
    }

    /**
     * A fault message wins over the update flags, so a response with both shows the error card.
     */
    public void showResponse(CfuResponse response) {
        if (response.getFaultMessage() != null) {
            showCard("error");
        } else if (!response.needsAnyUpdate()) {
            showCard("noUpdates");
        } else {
            addUpdateEntries(response);
            noteLabel.setText("<html><b>Note:</b> Before downloading an update, please ensure that you have sufficient access rights to install it.<br/>"
                    + "A password, usually the administrator's or root password, may be required.</html>");
            // Adding noteLabel again moves it within the same container with these constraints,
            // which add weightx 1 to the earlier ones.
            java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.LAST_LINE_START;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.weighty = 1.0;
            updateInfoPanel.add(noteLabel, gridBagConstraints);

            showCard("info");
        }
    }

    /**
     * Walks the components in order, skips those not needing an update, and adds a row only for
     * the first match; break stops after it, so at most one entry and one URL are recorded.
     */
    private void addUpdateEntries(CfuResponse response) {
        List<CfuComponent> components = response.getComponents();
        for (CfuComponent component : components) {
            if (!component.isNeedsUpdate()) {
                continue;
            }
            String componentName = component.getAvailable().getName();
            String installedVersion = component.getInstalled().getVersion();
            String availableVersion = component.getAvailable().getVersion();
            downloadUrl = component.getAvailable().getDownloadUrl();

            // showDetails is true so the row shows the available version.
            UpdateEntryPanel entryPanel = new UpdateEntryPanel(dialog, componentName, installedVersion, availableVersion, true);
            GridBagConstraints cons = new java.awt.GridBagConstraints();

            cons.gridx = 0;

            // Row 1 places the entry directly below the title, which sits in row 0.
            cons.gridy = 1;
            cons.fill = java.awt.GridBagConstraints.BOTH;

            cons.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
            cons.weightx = 1;
            cons.weighty = 1;
            cons.insets = new Insets(20, 0, 0, 0);

            updateInfoPanel.add(entryPanel, cons);
            break;
        }
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public void fireStatusChanged(Object status) {
        // The checker is expected to deliver a CfuResponse; any other object makes this cast
        // throw.
        showResponse((CfuResponse) status);
    }
}

/*
 * Builds the fixed-size dialog that checks for updates and offers Download, Install, Cancel and
 * Help buttons. The embedded status panel starts the check and toggles the Download and Install
 * buttons through setButtonsEnabled. Install reads the download URL that the panel recorded, while
 * Download opens the website's download page.
 */
package com.ralvilia.app.ui.update;

import com.alee.managers.language.data.TooltipWay;
import com.ralvilia.app.ui.common.help.HelpTopic;
import com.ralvilia.app.ui.domponents.ContentDialog;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;
import com.ralvilia.app.ui.domponents.factories.TooltipHelper;
import com.ralvilia.app.ui.main.MainFrame;

import java.awt.Dimension;

import javax.swing.JButton;

public class CheckUpdatesDialog extends ContentDialog {

    /**
     * Page opened in the browser by the Download button, independent of any update the check
     * found.
     */
    final String downloadBaseUrl = "http://www.media-app.example/download/";
    private final JButton downloadButton = ButtonFactory.createButton("Download");
    private final JButton installButton  = ButtonFactory.createButton("Install");
    private final JButton cancelButton;
    private final JButton helpButton = ButtonFactory.createHelpButton(HelpTopic.CHECK_FOR_UPDATES);
    final UpdateStatusPanel statusPanel;

    public CheckUpdatesDialog() {
        super(MainFrame.getInstance(), "Check for updates", "Verify the availability of newer versions.");
        // The button fields are initialized before this body runs, so the status panel can already
        // disable them while it shows its progress card.
        addContent(statusPanel = new UpdateStatusPanel(this));
        cancelButton = ButtonFactory.createCancelButton(this);
        initComponents();
        setFixedSize(new Dimension(500, 450));
        setResizable(false);
        setLocationRelativeTo(MainFrame.getInstance());
        TooltipHelper.setTooltip(downloadButton, "Manually download the latest version from the official website.", TooltipWay.up);
    }

    private void initComponents() {
        addButton(downloadButton);
        downloadButton.addActionListener(new OpenDownloadPageListener(this));
        addButton(installButton);
        installButton.addActionListener(new InstallUpdateListener(this));
        addButton(cancelButton);
        addButton(helpButton);
    }

    /**
     * Called by the status panel with true only when it shows the update info card.
     */
    protected void setButtonsEnabled(boolean enabled) {
        downloadButton.setEnabled(enabled);
        installButton.setEnabled(enabled);
    }

    public static void showDialog() {
        CheckUpdatesDialog dialog = new CheckUpdatesDialog();
        dialog.setVisible(true);
    }
}

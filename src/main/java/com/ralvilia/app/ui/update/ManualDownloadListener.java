/*
 * Shows a pop-over, anchored to the right of the clicked button, explaining that automatic
 * download is unavailable and pointing the user to the Download button. The pop-over and its
 * message are built once per listener and reused on each click.
 */
package com.ralvilia.app.ui.update;

import com.alee.extended.layout.VerticalFlowLayout;
import com.alee.extended.window.PopOverDirection;
import com.alee.extended.window.WebPopOver;
import com.alee.laf.label.WebLabel;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;

class ManualDownloadListener implements ActionListener {

    final UpdateEntryPanel panel;
    /**
     * Fixed width in pixels for the message label, so the HTML text wraps rather than widening the
     * pop-over.
     */
    private static final int WIDTH = 300;
    private final WebPopOver popOver;
    private final WebLabel messageLabel;

    public ManualDownloadListener(UpdateEntryPanel panel, JDialog parent) {
        this.panel = panel;

        popOver = new WebPopOver(parent);
        popOver.setIconImage(IconLoader.getImage(ImageKey.APP_ICON));
        popOver.setCloseOnFocusLoss(true);
        popOver.setMargin(10);
        popOver.setLayout(new VerticalFlowLayout());

        messageLabel = new WebLabel("<html>The automatic updates download is currently not available.<br/><br/>"
                + "Click 'Download' to manually  download the latest version from the website.</html>");
        messageLabel.setMinimumWidth(WIDTH);
        messageLabel.setPreferredWidth(WIDTH);
        messageLabel.setMargin(0, 0, 10, 0);

        popOver.add(messageLabel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Repaint and revalidate before showing so the reused pop-over lays out again.
        messageLabel.repaint();
        messageLabel.revalidate();

        popOver.repaint();
        popOver.revalidate();

        // The event source is cast to JButton, so this listener must only be added to buttons.
        popOver.show((JButton) e.getSource(), PopOverDirection.right);
    }

}

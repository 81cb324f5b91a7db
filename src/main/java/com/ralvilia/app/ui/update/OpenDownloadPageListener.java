/*
 * Opens the dialog's fixed download page through BrowserUtils when the Download button is clicked.
 */
package com.ralvilia.app.ui.update;

import com.ralvilia.app.util.BrowserUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDownloadPageListener implements ActionListener {

    final CheckUpdatesDialog dialog;

    OpenDownloadPageListener(CheckUpdatesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BrowserUtils.openUrl(dialog.downloadBaseUrl);
    }

}

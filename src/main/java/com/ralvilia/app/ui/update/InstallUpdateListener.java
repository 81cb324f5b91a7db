/*
 * Opens the install dialog with the download URL that the status panel took from the update check
 * response.
 */
package com.ralvilia.app.ui.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InstallUpdateListener implements ActionListener {

    final CheckUpdatesDialog dialog;

    InstallUpdateListener(CheckUpdatesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        InstallUpdateDialog.showDialog(dialog.statusPanel.getDownloadUrl());
    }
}

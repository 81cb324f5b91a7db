/*
 * Handles the install dialog's Cancel button: it raises the downloader's stop flag, which ends the
 * copy loop, then disposes the dialog.
 */
package com.ralvilia.app.ui.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelInstallListener implements ActionListener {

    final InstallUpdateDialog dialog;

    CancelInstallListener(InstallUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.downloader.stop();
        dialog.dispose();
    }

}

/*
 * Runs the downloader of an install dialog off the event thread and registers a listener that
 * mirrors the worker's progress property into that dialog.
 */
package com.ralvilia.app.ui.update;

import javax.swing.JDialog;
import javax.swing.SwingWorker;

/**
 * A class to asynchronously download and install an update.
 *
 */
public class InstallWorker extends SwingWorker<Object, Object> {

    final InstallUpdateDialog installDialog;
    private JDialog progressDialog;

    public InstallWorker(InstallUpdateDialog installDialog) {
        super();
        this.installDialog = installDialog;

        addPropertyChangeListener(new InstallProgressListener(this, installDialog));
    }

    @Override
    protected void done() {

    }

    @Override
    protected Object doInBackground() {
        return doInstall();
    }

    /**
     * Install runs only after download returns; if the download was stopped or failed, no file is
     * recorded and installAndRestart returns without exiting.
     */
    protected Void doInstall() {

        installDialog.downloader.download();
        installDialog.downloader.installAndRestart();

        return null;
    }

}

/*
 * Runnable queued by the install dialog that creates and executes a fresh install worker.
 */
package com.ralvilia.app.ui.update;

class InstallWorkerStarter implements Runnable {

    final InstallUpdateDialog dialog;

    InstallWorkerStarter(InstallUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        new InstallWorker(dialog).execute();
    }

}

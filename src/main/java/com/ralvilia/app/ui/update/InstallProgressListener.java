/*
 * Forwards the install worker's progress property changes to the install dialog's progress panel.
 */
package com.ralvilia.app.ui.update;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class InstallProgressListener implements PropertyChangeListener {

    final InstallWorker worker;
    final InstallUpdateDialog dialog;

    InstallProgressListener(InstallWorker worker, InstallUpdateDialog dialog) {
        this.worker = worker;
        this.dialog = dialog;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // SwingWorker also fires other bound properties such as state; only progress changes are
        // copied to the panel.
        if ("progress".equalsIgnoreCase(evt.getPropertyName())) {
            worker.installDialog.progressPanel.setValue(worker.getProgress());
        }
    }

}

/*
 * Closes the dialog it holds whenever any action fires; ButtonFactory attaches it to cancel and
 * close buttons.
 */
package com.ralvilia.app.ui.domponents.factories;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class DisposeListener implements ActionListener {
    final JDialog dialog;

    DisposeListener(JDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        dialog.dispose();
    }
}

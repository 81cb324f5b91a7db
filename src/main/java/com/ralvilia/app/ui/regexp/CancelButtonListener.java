/*
 * Forwards the Cancel button's action event to the dialog's onCancel, which disposes it without
 * marking it confirmed.
 */
package com.ralvilia.app.ui.regexp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {

    CancelButtonListener(RegExpEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onCancel(evt);
    }
    final RegExpEditorDialog dialog;
}

/*
 * Forwards the OK button's action event to the dialog's onOk, which marks it confirmed and
 * disposes it.
 */
package com.ralvilia.app.ui.regexp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener implements ActionListener {

    OkButtonListener(RegExpEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onOk(evt);
    }
    final RegExpEditorDialog dialog;
}

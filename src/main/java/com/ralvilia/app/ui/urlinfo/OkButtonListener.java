package com.ralvilia.app.ui.urlinfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the dialog when the OK button is pressed.
 *
 */
class OkButtonListener implements ActionListener {

    /**
     * Every action event from the OK button is forwarded to this dialog's closeDialog.
     */
    final UrlPropertiesDialog dialog;

    OkButtonListener(UrlPropertiesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        dialog.closeDialog(ev);
    }
}

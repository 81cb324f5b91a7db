/*
 * Forwards the OK button's action event to StatisticsDialog.onClose, which disposes the dialog; it
 * holds no other state.
 */
package com.ralvilia.app.ui.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {

    CloseButtonListener(StatisticsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onClose(evt);
    }
    final StatisticsDialog dialog;
}

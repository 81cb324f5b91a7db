/*
 * Forwards the Test button's action event to the dialog's onTest, which compiles the expression
 * and shows the match result.
 */
package com.ralvilia.app.ui.regexp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TestButtonListener implements ActionListener {

    TestButtonListener(RegExpEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onTest(evt);
    }
    final RegExpEditorDialog dialog;
}

/*
 * Forwards the OK button's action event to JpHistoryDialog.close, which disposes the dialog.
 */
package com.ralvilia.app.ui.jphistory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener implements ActionListener {

	private final JpHistoryDialog jpHistoryDialog;

	CloseListener(JpHistoryDialog dialogIn) {
		this.jpHistoryDialog = dialogIn;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		jpHistoryDialog.close(ae);
	}

}

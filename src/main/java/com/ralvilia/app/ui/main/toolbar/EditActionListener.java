/*
 * Toolbar listener for the edit action: it ignores the event and its owner and calls requestEdit
 * on the MainFrame singleton.
 */
package com.ralvilia.app.ui.main.toolbar;

import com.ralvilia.app.ui.main.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionListener implements ActionListener {

	final EditAction owner;

	EditActionListener(EditAction owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		MainFrame.getInstance().requestEdit();
	}
}

/*
 * Toolbar listener for the create-new action: it ignores the event and its owner and calls
 * requestNew on the MainFrame singleton.
 */
package com.ralvilia.app.ui.main.toolbar;

import com.ralvilia.app.ui.main.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateNewActionListener implements ActionListener {

	final CreateNewAction owner;

	CreateNewActionListener(CreateNewAction owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		MainFrame.getInstance().requestNew();
	}
}

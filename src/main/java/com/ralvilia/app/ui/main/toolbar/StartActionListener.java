/*
 * Toolbar listener for the start action: it ignores the event and its owner and calls
 * startJobPackage on the MainFrame singleton.
 */
package com.ralvilia.app.ui.main.toolbar;

import com.ralvilia.app.ui.main.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartActionListener implements ActionListener {

	final StartAction owner;

	StartActionListener(StartAction owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		MainFrame.getInstance().startJobPackage();
	}
}

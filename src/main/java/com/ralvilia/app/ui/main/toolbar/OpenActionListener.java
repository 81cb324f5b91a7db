/*
 * Toolbar listener for the open action: it ignores the event and its owner and calls requestOpen
 * on the MainFrame singleton.
 */
package com.ralvilia.app.ui.main.toolbar;

import com.ralvilia.app.ui.main.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenActionListener implements ActionListener {

	final OpenAction owner;

	OpenActionListener(OpenAction owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		MainFrame.getInstance().requestOpen();
	}
}

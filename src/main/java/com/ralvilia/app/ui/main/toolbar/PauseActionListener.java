package com.ralvilia.app.ui.main.toolbar;

import com.ralvilia.app.ui.main.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PauseActionListener implements ActionListener {

	final PauseAction owner;

	PauseActionListener(PauseAction owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// Ignores the event and owner; each action calls MainFrame's pauseJobPackage.
		MainFrame.getInstance().pauseJobPackage();
	}
}

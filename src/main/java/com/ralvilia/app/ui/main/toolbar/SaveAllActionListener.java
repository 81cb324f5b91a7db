package com.ralvilia.app.ui.main.toolbar;

import com.ralvilia.app.ui.main.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAllActionListener implements ActionListener {

	final SaveAllAction owner;

	SaveAllActionListener(SaveAllAction owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// Ignores the event and owner; each action calls requestSaveAll on MainFrame.
		MainFrame.getInstance().requestSaveAll();
	}
}

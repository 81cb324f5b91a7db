/*
 * Hands every action event from a tab header's close button to that header's onCloseClicked, which
 * starts closing its package.
 */
package com.ralvilia.app.ui.tabs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {
	final TabHeader tabHeader;

	CloseButtonListener(TabHeader tabHeader) {
		this.tabHeader = tabHeader;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		tabHeader.onCloseClicked(e);
	}
}

/*
 * Toolbar listener for the statistics action: it ignores the event and its owner and calls
 * showJobPackageInfo on the MainFrame singleton.
 */
package com.ralvilia.app.ui.main.toolbar;

import com.ralvilia.app.ui.main.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StatisticsActionListener implements ActionListener {

	final StatisticsAction owner;

	StatisticsActionListener(StatisticsAction owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		MainFrame.getInstance().showJobPackageInfo();
	}
}

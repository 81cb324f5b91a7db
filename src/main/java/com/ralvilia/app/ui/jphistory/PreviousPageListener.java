/*
 * Forwards the previous arrow's click to JpHistoryDialog.previousPage, which loads the preceding
 * page of statistics.
 */
package com.ralvilia.app.ui.jphistory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviousPageListener implements ActionListener {

	final private JpHistoryDialog jphd;
	
	PreviousPageListener(JpHistoryDialog jphdin) {
		jphd = jphdin;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		jphd.previousPage(e);
	}

}

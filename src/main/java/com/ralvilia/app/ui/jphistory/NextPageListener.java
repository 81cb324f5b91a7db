/*
 * Forwards the next arrow's click to JpHistoryDialog.nextPage, which loads the following page of
 * statistics.
 */
package com.ralvilia.app.ui.jphistory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextPageListener implements ActionListener {

	final private JpHistoryDialog jphd;
	
	NextPageListener(JpHistoryDialog jphdin) {
		jphd = jphdin;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		jphd.nextPage(e);
	}

}

/*
 * On a double click, opens StatisticsDialog for the selected row's statistics, read straight from
 * HistoryTable's model.
 */
package com.ralvilia.app.ui.jphistory;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import com.ralvilia.app.ui.statistics.StatisticsDialog;

class RowClickListener extends MouseAdapter {

	final HistoryTable table;

	RowClickListener(HistoryTable tablein) {
		super();
		table = tablein;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Single clicks only change the selection; the second click of a double click opens the
		// dialog.
		if (e.getClickCount() == 2) {
			int selRowIndex = ((JTable)e.getSource()).getSelectedRow();
			StatisticsDialog.show(null, table.model.getRow(selRowIndex));
		}
	}

}

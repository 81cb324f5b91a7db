/*
 * Swing table for the job package history. It owns a HistoryTableModel, sizes its columns from
 * HistoryColumn, bolds headers through HeaderRenderer and stripes row backgrounds. A double click
 * opens StatisticsDialog through RowClickListener. JpHistoryDialog pushes each page in through
 * setRows and setStart.
 */
package com.ralvilia.app.ui.jphistory;

import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import com.ralvilia.app.resources.ColorKey;
import com.ralvilia.app.resources.IconLoader;

@SuppressWarnings("serial")
public class HistoryTable extends JTable {

	/**
	 * Package-private so RowClickListener can read the clicked row's statistics from it.
	 */
	HistoryTableModel model = null;

	public HistoryTable() {
		init();
	}

	private void init() {
		model = new HistoryTableModel();
		this.setModel(model);
		// The current header default is captured before being replaced so that HeaderRenderer can
		// delegate to it.
		TableCellRenderer hr = this.getTableHeader().getDefaultRenderer();
		this.getTableHeader().setDefaultRenderer(new HeaderRenderer(this, hr));
		configureColumns();
		this.addMouseListener(new RowClickListener(this));
	}

	private void configureColumns() {
		TableColumnModel columnModel = this.getColumnModel();
		for (HistoryColumn col : HistoryColumn.values()) {
			columnModel.getColumn(col.getIndex()).setPreferredWidth(col.getPreferredSize());
			// A null column renderer makes the header fall back to its default, which is the
			// HeaderRenderer set in init.
			columnModel.getColumn(col.getIndex()).setHeaderRenderer(null);
		}
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
		Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);

		Color rowColor = IconLoader.getColor(ColorKey.TABLE_ROW);
		Color altRowColor = IconLoader.getColor(ColorKey.TABLE_ROW_ALT);

		// Alternate row colours, leaving selected rows untouched
		if (!c.getBackground().equals(this.getSelectionBackground())) {
			// Row 0 and the other even rows take TABLE_ROW_ALT; odd rows take TABLE_ROW.
			c.setBackground(rowIndex % 2 == 0 ? altRowColor : rowColor);
		}

		return c;
	}

	public void setRows(List<JobPackageStatistics> rowsIn) {
		model.setRows(rowsIn);
	}

	public void setStart(int startIn) {
		model.setStart(startIn);
	}

}

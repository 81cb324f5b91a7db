/*
 * Table model over one page of JobPackageStatistics. Column 0 shows a running number offset by
 * start, and the other columns come from HistoryColumn by index. With no rows set it shows 20
 * blank rows.
 */
package com.ralvilia.app.ui.jphistory;

import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

import java.util.List;

import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
public class HistoryTableModel extends AbstractTableModel {

	private List<JobPackageStatistics> rows = null;
	private int start = 0;
	
	/**
	 * Neither setter fires a table event, so JpHistoryDialog repaints and revalidates the table
	 * after calling them.
	 */
	public void setRows(List<JobPackageStatistics> rowsIn) {
		rows = rowsIn;
	}
	
	public void setStart(int startIn) {
		start = startIn;
	}
	
	@Override
	public String getColumnName(int col) {
		return HistoryColumn.fromIndex(col).getName();
	}
	
	@Override
	public int getRowCount() {
		// Blank placeholder rows until data has been set
		if (rows == null) {
			return 20;
		}
		return rows.size();
	}

	@Override
	public int getColumnCount() {
		return HistoryColumn.values().length;
	}

	@Override
	public Object getValueAt(int row, int col) {
		
		if (rows == null) {
			return "";
		}
		
		JobPackageStatistics jps = rows.get(row);
		if (jps == null) {
			return "";
		}
		
		if (col == 0) {
			// With start 20, row 3 shows 23.
			return start + row;
		}
		
		return HistoryColumn.fromIndex(col).getValue(jps);
		
	}

	public JobPackageStatistics getRow(int selRowIndex) {
		return rows.get(selRowIndex);
	}

}

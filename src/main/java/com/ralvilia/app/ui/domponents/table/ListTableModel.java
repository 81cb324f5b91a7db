/*
 * Single-column table model that shows each list element as one row under a blank header.
 */
package com.ralvilia.app.ui.domponents.table;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * ListTable model.
 */
class ListTableModel extends AbstractTableModel {

	private List<?> rows = null;
	
	/**
	 * Constructor.
	 * 
	 * @param rows rows to be shown, may be null
	 */
	public ListTableModel (final List<?> rows) {
		this.rows = rows;
	}
	
	@Override
	public String getColumnName (int column) {
		return "";
	}
	
	@Override
	public int getRowCount () {
		// A null list gives zero rows, so the table has no rows to request.
		if (this.rows == null) return 0;
		return this.rows.size();
	}

	@Override
	public int getColumnCount()	{
		return 1;
	}

	@Override
	public Object getValueAt(final int row, int columnIndex) {
		// The column index is ignored; the element itself is passed to the renderer.
		return this.rows.get(row);
	}
}

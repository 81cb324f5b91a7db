package com.ralvilia.app.ui.domponents.table;

import java.util.List;

/**
 * List table shows list in table format.
 */
public class ListTable extends StripedTable {

	public ListTable () {
		
	}
	
	public ListTable (final List<?> list) {
		
	}

	/**
	 * Each call replaces the model; a null list shows no rows.
	 */
	public void showList (final List<?> list) {
		this.setModel(new ListTableModel(list));
	}
}

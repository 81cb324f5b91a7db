package com.ralvilia.app.ui.domponents.table;

import java.util.Map;

/**
 * Map table shows map values in a column.
 */
public class MapValueTable extends StripedTable {

	public MapValueTable () {
		
	}
	
	public MapValueTable (final Map<?, ?> map) {
		this();
	}

	public void setMap (final Map<?, ?> map) {
		// Each call replaces the model; a null map gives an empty table.
		this.setModel(new MapValueTableModel(map));
	}
	
}

package com.ralvilia.app.ui.domponents.table;

import java.util.Map;

/**
 * Map table shows map entries in a table format.
 */
public class MapTable extends StripedTable {

	public MapTable () {
		
	}
	
	public MapTable (final Map<?, ?> map) {
		
	}

	/**
	 * Hides the header, whose column names are empty.
	 */
	public void configure () {
		hideHeader();
	}

	public void setMap (final Map<?, ?> map) {
		// Each call replaces the model; keys must be Strings and values String arrays.
		this.setModel(new MapTableModel(map));
	}
	
}

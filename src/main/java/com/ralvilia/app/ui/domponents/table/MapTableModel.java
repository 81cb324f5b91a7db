/*
 * Flattens a map of keys to String arrays into two-column rows, one row per array entry with the
 * key repeated. For example, {a:[x,y], b:[z]} becomes (a,x), (a,y), (b,z), in the map's key
 * iteration order.
 */
package com.ralvilia.app.ui.domponents.table;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * MapTable model.
 */
class MapTableModel extends AbstractTableModel {

	private List keys = null;
	private List values = null;
	
	/**
	 * Constructor.
	 * 
	 * @param map map of keys to string arrays; each array entry becomes a row
	 */
	public MapTableModel (final Map map) {
		// Parallel lists: the same index in keys and values forms one table row.
		keys = new ArrayList();
		values = new ArrayList();
		
		for(final Object key : map.keySet()) {
			// Values must be String arrays and keys Strings, or the casts fail; an empty array
			// adds no rows.
			final String[] props = (String[]) map.get(key);
			for (final String prop : props) {
				keys.add((String) key);
				values.add(prop);
			}
		}
	}
	
	
	@Override
	public String getColumnName (int column) {
		return "";
	}
	
	@Override
	public int getRowCount () {
		return keys.size();
	}

	@Override
	public int getColumnCount()	{
		return 2;
	}

	@Override
	public Object getValueAt(int row, int column) {
		
		// Column 0 is the key; any other column index returns the value.
		if (column == 0) {
			return keys.get(row);
		}
		
		return values.get(row);
	}
}

/*
 * Two-column table model with one row per map key, holding the key and the string form of its
 * value, in the map's key iteration order.
 */
package com.ralvilia.app.ui.domponents.table;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * MapValueTable model.
 */
public class MapValueTableModel extends AbstractTableModel {
	
	private List keys = null;
	private List values = null;
	
	/**
	 * Constructor.
	 * 
	 * @param map map to be shown, may be null; null values are shown as " - "
	 */
	public MapValueTableModel (final Map map) {
		// The lists are created before the null check, so a null map yields an empty model rather
		// than failing later.
		keys = new ArrayList();
		values = new ArrayList();
		
		if (map == null) return;
		
		for (final Object key : map.keySet()) {
			
			// Keys must be Strings, or the cast fails.
			keys.add((String) key);
			
			String value = " - ";
			final Object valObj = map.get(key);
			// For example, {size:12, name:null} gives the rows (size,"12") and (name," - ").
			if (valObj != null) value = valObj.toString();
			values.add(value);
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
		
		// Column 0 is the key; any other column index returns the value string.
		if (column == 0) {
			return keys.get(row);
		}
		
		return values.get(row);
	}
}

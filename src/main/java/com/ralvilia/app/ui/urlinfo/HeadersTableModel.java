/*
 * Flattens a header map whose values are String arrays into two parallel lists, one row per value
 * with the name repeated, so both columns are read at the same row index.
 */
package com.ralvilia.app.ui.urlinfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * Display headers. Table structure:
 * 
 * name | value
 * name1 | value1
 * name1 | value2
 *
 */
public class HeadersTableModel extends AbstractTableModel {

    public static final String NAME = "Headers";
    private List headers = null;
    private List values = null;

    public HeadersTableModel(Map headers) {
        this.headers = new ArrayList();
        values = new ArrayList();
        // Keys must be Strings and values String arrays or the casts throw; e.g. {Set-Cookie: [a,
        // b], Date: [x]} gives three rows in the map's iteration order, and an empty array adds no
        // row.
        Iterator iter = headers.keySet().iterator();

        while (iter.hasNext()) {
            String key = (String) iter.next();
            String[] vals = (String[]) headers.get(key);
            for (String val : vals) {
                this.headers.add(key);
                values.add(val);
            }
        }
    }

    @Override
    public String getColumnName(int columnIndex) {
        if (columnIndex == 0) {
            return NAME;
        }
        // Only the first column gets a heading; the value column's heading is blank.
        return "";
    }

    @Override
    public int getRowCount() {
        return headers.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            return headers.get(rowIndex);
        }
        return values.get(rowIndex);
    }
}

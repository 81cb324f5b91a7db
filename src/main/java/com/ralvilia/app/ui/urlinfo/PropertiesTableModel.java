/*
 * Shows a name-to-value map as a two-column table, keeping the given map itself rather than a
 * copy, so rows follow the map's key iteration order.
 */
package com.ralvilia.app.ui.urlinfo;

import java.util.Iterator;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

public class PropertiesTableModel extends AbstractTableModel
{

    public static final String NAME = "Properties";
    private Map properties = null;

    public PropertiesTableModel(Map map)
    {
        properties = map;
    }

    @Override
    public String getColumnName(int columnIndex)
    {
        if (columnIndex == 0)
        {
            return NAME;
        }
        return "";
    }

    @Override
    public int getRowCount()
    {
        return properties.size();
    }

    @Override
    public int getColumnCount()
    {
        return 2;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {

        // Each cell lookup walks the keys from the start until it reaches rowIndex, so a read
        // costs time linear in the row; e.g. row 1, column 1 returns the value of the second key.
        // An index past the end yields " - ".
        int pos = 0;
        Iterator ir = properties.keySet().iterator();
        String key = null;
        while (ir.hasNext())
        {
            key = (String) ir.next();
            if (pos == rowIndex)
            {
                if (columnIndex == 0)
                {
                    return key;
                }
                else
                {
                    return properties.get(key);
                }
            }
            pos++;
        }

        return " - ";
    }
}

/*
 * Shows one category's settings map in a single MapValueTable, placed in a panel whose box layout
 * runs along the line axis.
 */
package com.ralvilia.app.ui.settings;

import com.ralvilia.app.ui.domponents.table.MapValueTable;

import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class SettingsGroupPanel extends JPanel {
    
    public SettingsGroupPanel(Map values) {
        initComponents();
        MapValueTable table = new MapValueTable();
        table.setMap(values);
        add(table);
    }
    
    private void initComponents() {
        this.setLayout(new BoxLayout(this,BoxLayout.LINE_AXIS));
    }
}

/*
 * JTable that shows StatisticsTableModel rows with alternating background colours and a bold
 * header. setStatistics forwards to the model created in init, which is also the model the table
 * displays.
 */
package com.ralvilia.app.ui.statistics;

import com.ralvilia.app.resources.ColorKey;
import com.ralvilia.app.resources.IconLoader;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class StatisticsTable extends JTable {
    public StatisticsTable(){
        init();
    }
    
    private void init(){
        model = new StatisticsTableModel();
        setModel(model);
        TableCellRenderer delegate = getTableHeader().getDefaultRenderer();
        // Keeps the original default renderer as the delegate, so only the text and colour are
        // changed on top of it.
        getTableHeader().setDefaultRenderer(new StatisticsHeaderRenderer(this, delegate));
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        final Component c = super.prepareRenderer(renderer, row, column);

        // Colorize rows to better separate them
        final Color rowColor = IconLoader.getColor(ColorKey.TABLE_ROW);
        final Color altRowColor = IconLoader.getColor(ColorKey.TABLE_ROW_ALT);
        // A cell whose background equals the selection colour keeps it, so selected rows stay
        // highlighted. Other cells get the alternate colour on even rows (0, 2, ...) and the
        // normal colour on odd rows.
        if (!c.getBackground().equals(this.getSelectionBackground())) {
            c.setBackground(row % 2 == 0 ? altRowColor : rowColor);
        }
        return c;
    }
    
    public void setStatistics(JobPackageStatistics stats){
        model.setStatistics(stats);
    }
    
    private StatisticsTableModel model = new StatisticsTableModel();
}

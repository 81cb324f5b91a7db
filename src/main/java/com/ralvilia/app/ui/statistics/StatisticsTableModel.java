/*
 * Read-only two-column table model. Column 0 holds each row's label and column 1 its value taken
 * from the current statistics, with one row per entry of StatisticsRow.values().
 */
package com.ralvilia.app.ui.statistics;

import com.ralvilia.app.resources.IconLoader;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

import javax.swing.table.AbstractTableModel;

public class StatisticsTableModel extends AbstractTableModel {

    public static final String NAME = "Statistics";

    public void setStatistics(JobPackageStatistics stats) {
        this.stats = stats;
    }

    @Override
    public String getColumnName(int column) {
        if(column == 0){
            return NAME;
        }else{
    	    return IconLoader.getNotAvailableText();
        }
    }

    @Override
    public int getRowCount() {
        return StatisticsRow.values().length;
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Until statistics are set, every cell, including the label column, shows the
        // not-available text, while the row count stays the same.
        if (stats == null) {
            return IconLoader.getNotAvailableText();
        }

        final StatisticsRow row = StatisticsRow.of(rowIndex);
        if(columnIndex == 0){
            return row.getLabel();
        }else{
            return row.getValue(stats);
        }
    }
    private JobPackageStatistics stats = null;
}

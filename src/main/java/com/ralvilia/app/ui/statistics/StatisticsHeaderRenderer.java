/*
 * Header renderer that wraps the table header's original renderer, turning each column name into
 * bold HTML with a leading space and forcing centred, black text.
 */
package com.ralvilia.app.ui.statistics;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

class StatisticsHeaderRenderer implements TableCellRenderer {

    StatisticsHeaderRenderer(StatisticsTable table, TableCellRenderer delegate) {
        this.table = table;
        this.delegate = delegate;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // For example "Statistics" becomes "<html>&nbsp;<b>Statistics</b></html>". A null value
        // becomes the text "null".
        String txt = "<html>&nbsp;<b>" + value + "</b></html>";

        // Assumes the delegate returns a JLabel, as Swing's default header renderer does; any
        // other component would throw ClassCastException. The delegate reuses one component, so
        // alignment and colour are reapplied on every call.
        final JLabel label = (JLabel) delegate.getTableCellRendererComponent(table, txt, isSelected, hasFocus, row, column);
        label.setVerticalAlignment(SwingConstants.CENTER);
        label.setForeground(Color.BLACK);
        return label;
    }
    final TableCellRenderer delegate;
    final StatisticsTable table;
}

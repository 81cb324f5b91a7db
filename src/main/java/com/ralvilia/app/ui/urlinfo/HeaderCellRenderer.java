package com.ralvilia.app.ui.urlinfo;

import com.ralvilia.app.resources.ColorKey;
import com.ralvilia.app.resources.IconLoader;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Render a header cell with a margin to the left.
 *
 */
class HeaderCellRenderer implements TableCellRenderer {

    /**
     * The header's original renderer. It still does the painting, and this class only changes the
     * text and the colours.
     */
    final TableCellRenderer delegate;
    final HeaderStyledTable headerTable;

    HeaderCellRenderer(HeaderStyledTable table, TableCellRenderer delegate) {
        this.headerTable = table;
        this.delegate = delegate;
    }

    /**
     * Renders the header value through the saved default renderer, indented,
     * vertically centered and with the header colours.
     * @param table JTable
     * @param value Object
     * @param isSelected boolean
     * @param hasFocus boolean
     * @param row int
     * @param column int
     * @return Component
     */
    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row, int column) {
        // The cast requires the delegate to return a JLabel, as the default header renderer does;
        // any other component throws ClassCastException. The leading HTML non-breaking space gives
        // the left margin, and a null value shows as "null".
        JLabel renderer =
                (JLabel) delegate.getTableCellRendererComponent(table,
                "<html>&nbsp;" + value + "</html>", isSelected, hasFocus, row, column);
        renderer.setVerticalAlignment(SwingConstants.CENTER);
        renderer.setForeground(Color.BLACK);
        renderer.setBackground(IconLoader.getColor(ColorKey.TABLE_HEADER_BACKGROUND));
        return renderer;
    }
}

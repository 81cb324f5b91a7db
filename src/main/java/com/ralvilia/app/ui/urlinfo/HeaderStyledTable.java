/*
 * A JTable whose model constructor wraps the header's default renderer in a HeaderCellRenderer,
 * fixes the header height at 30 pixels, sizes two columns and enables cell selection.
 * prepareRenderer then stripes unselected rows, looking up the colours from IconLoader on every
 * cell render. The no-argument constructor skips init, so only the striping applies to a table
 * made that way.
 */
package com.ralvilia.app.ui.urlinfo;

import com.ralvilia.app.resources.ColorKey;
import com.ralvilia.app.resources.IconLoader;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * A JTable with a styled header and alternating row colours.
 *
 */
public class HeaderStyledTable extends JTable {

    /**
     * Default constructor.
     */
    public HeaderStyledTable() {
    }

    /**
     * Initialization constructor.
     *
     * @param tableModel
     */
    public HeaderStyledTable(TableModel tableModel) {
        super(tableModel);
        // init needs the model set by super, because sizeColumns reads columns 0 and 1 and fails
        // if the model has fewer than two.
        init();
    }

    private void init() {
        //Save the default renderer.
        TableCellRenderer defaultRenderer = this.getTableHeader().getDefaultRenderer();
        this.getTableHeader().setDefaultRenderer(new HeaderCellRenderer(this, defaultRenderer));
        this.getTableHeader().setPreferredSize(new Dimension(10000, 30));
        sizeColumns();
        setRowSelectionAllowed(true);
        setColumnSelectionAllowed(true);
        setCellSelectionEnabled(true);
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component component = super.prepareRenderer(renderer, row, column);
        Color defaultRowColor = IconLoader.getColor(ColorKey.TABLE_ROW);
        Color alternateRowColor = IconLoader.getColor(ColorKey.TABLE_ROW_ALT);

        // The super call has already given selected cells the selection background, so those are
        // left alone; other cells get TABLE_ROW_ALT on even rows and TABLE_ROW on odd rows, e.g.
        // rows 0 and 2 alternate and row 1 is default.
        if (!component.getBackground().equals(getSelectionBackground())) {
            component.setBackground(row % 2 == 0 ? alternateRowColor : defaultRowColor);
        }
        return component;
    }

    /**
     * Size the columns of the table.
     */
    private void sizeColumns() {
        final int COLUMN_1_SIZE = 100;
        final int COLUMN_2_SIZE = 100*1000;
        TableColumn column = null;
        TableColumnModel columnModel = this.getColumnModel();
        // Equal preferred, minimum and maximum widths pin column 0 at 100 pixels; column 1's huge
        // preferred width makes it take the remaining space.
        column = columnModel.getColumn(0);
        column.setPreferredWidth(COLUMN_1_SIZE);
        column.setMaxWidth(COLUMN_1_SIZE);
        column.setMinWidth(COLUMN_1_SIZE);
        column = columnModel.getColumn(1);
        column.setPreferredWidth(COLUMN_2_SIZE);
    }

}

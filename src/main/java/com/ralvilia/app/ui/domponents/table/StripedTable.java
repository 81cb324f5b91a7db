/*
 * JTable subclass that paints alternating row backgrounds from color resources while leaving
 * selected cells in the selection color, and adds small helpers for row height and hiding the
 * header.
 */
package com.ralvilia.app.ui.domponents.table;

import com.ralvilia.app.resources.ColorKey;
import com.ralvilia.app.resources.IconLoader;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Table with zebra strips and formatting options.
 */
public class StripedTable extends JTable {

	/**
	 * Unlike the model constructor, this constructor does not call init.
	 */
	public StripedTable () {
		super();
	}
	
	public StripedTable (TableModel model) {
		super(model);
		this.init();
	}
	
	/**
	 * Hook called only from the model constructor; empty here.
	 */
	protected void init () {
		
	}
	
	/**
	 * Sets the row height of the table.
	 */
	public void applyRowHeight (int height) {
		this.setRowHeight(height);
	}
	
	/**
	 * Hides table header.
	 */
	public void hideHeader () {
		// A null header means no header is shown.
		this.setTableHeader(null);
	}
	
	
	@Override
	public Component prepareRenderer (final TableCellRenderer renderer, final int row, final int column) {
		Component c = super.prepareRenderer(renderer, row, column);
		// A selected cell is recognized by its selection background, which is then kept.
		if (!c.getBackground().equals(this.getSelectionBackground())) {
			// Even view rows (0, 2, …) get the alternate color and odd rows the normal color.
			if (row % 2 == 0) {
				c.setBackground(IconLoader.getColor(ColorKey.TABLE_ROW_ALT));
			} else {
				c.setBackground(IconLoader.getColor(ColorKey.TABLE_ROW));
			}
		}
		return c;
	}

}

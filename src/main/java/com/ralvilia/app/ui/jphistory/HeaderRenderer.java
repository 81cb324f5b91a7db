/*
 * Renders each history table header cell by handing it to the header's original renderer and then
 * restyling the label it returns; HistoryTable installs it as the header's default renderer.
 */
package com.ralvilia.app.ui.jphistory;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class HeaderRenderer implements TableCellRenderer {
	
	final TableCellRenderer defaultRenderer;
	final HistoryTable table;
	
	HeaderRenderer(HistoryTable tableIn, TableCellRenderer rendererIn) {
		table = tableIn;
		defaultRenderer = rendererIn;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Wraps the value in HTML so it shows bold with a leading space; the cast needs the
		// delegate to return a JLabel.
		JLabel jl = (JLabel)defaultRenderer.getTableCellRendererComponent(table, "<html>&nbsp;<b>" + value + "</b></html>", isSelected, hasFocus, row, column);
		jl.setVerticalAlignment(JLabel.CENTER);
		jl.setForeground(Color.BLACK);
		return jl;
	}

}

/*
 * Applies one filter at a time to a JTable through a TableRowSorter, building and installing the
 * sorter on first use or whenever the table has none. Each applyFilter replaces the previous
 * filter, drops sort keys and tells the listener FILTER for a non-empty pattern or CLEAR for an
 * empty one.
 */
package com.ralvilia.app.ui.urllist;

import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class TableFilter {

	private JTable table;

	private TableRowSorter rowSorter;
	
	@SuppressWarnings("unused")
	private boolean initialized;
	
	private DefaultFilterCriteria clearCriteria = new DefaultFilterCriteria(this);
	
	private FilterListener listener;
	
	public TableFilter(JTable table, FilterListener listener) {
		this.table = table;
		this.listener = listener;
	}
	
	public void clearFilters() {
		applyFilter(clearCriteria);
	}
	
	public void applyFilter(FilterCriteria criteria) {
		
		ensureRowSorter();
		
		String value = criteria.getValue();
		int colIndex = criteria.getColumn().getIndex();
		
		RowFilter filter = null;

		FilterType type = criteria.getType();
		if (FilterType.REGEX.equals(type)) {
			// An invalid pattern throws PatternSyntaxException here, before the old filter is
			// replaced and before the listener hears anything.
			filter = RowFilter.regexFilter(value, colIndex);
		}
		
		rowSorter.setRowFilter(filter);
		// Sort keys are reset on every filter change, so any column sort set earlier is dropped.
		rowSorter.setSortKeys(null);
		if (!value.equals("")) {
			listener.onFilterChanged(FilterEventType.FILTER, criteria);
		} else {
			listener.onFilterChanged(FilterEventType.CLEAR, criteria);
		}

	}
	
	public void filterBy(String regex, UrlTableColumn column) {
		FilterCriteria criteria = new FilterCriteria(FilterType.REGEX, regex, column);
		applyFilter(criteria);
	}

	private void ensureRowSorter() {

		// Checks the table rather than the field, so after setRowSorter(null), as JobTable does,
		// the next call builds a fresh sorter over the current model.
		if (table.getRowSorter() != null) {
			return;
		}

		rowSorter = new TableRowSorter<TableModel>(table.getModel());
		
		table.setRowSorter(rowSorter);
		
		rowSorter.setSortsOnUpdates(true);
	}

}

/*
 * Criteria that clearFilters applies: REGEX with an empty value on the index column, which
 * TableFilter then reports as CLEAR.
 */
package com.ralvilia.app.ui.urllist;

public class DefaultFilterCriteria extends FilterCriteria {

	final TableFilter owner;
	
	public DefaultFilterCriteria(TableFilter owner) {
		super(FilterType.REGEX, "", UrlTableColumn.COLUMN_INDEX );
		this.owner = owner;
	}

}

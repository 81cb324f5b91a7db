/*
 * Matching modes TableFilter knows; REGEX becomes a RowFilter.regexFilter on the criteria's
 * column.
 */
package com.ralvilia.app.ui.urllist;

public enum FilterType {
	REGEX
}

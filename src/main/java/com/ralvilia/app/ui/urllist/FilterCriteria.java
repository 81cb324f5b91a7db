/*
 * Describes one row filter: how to match, the pattern, the column tested and an optional label.
 * There are no setters, so it never changes after construction; TableFilter turns it into a
 * RowFilter and passes it back to its listener.
 */
package com.ralvilia.app.ui.urllist;

public class FilterCriteria {

	private FilterType type;
	private String value;
	private UrlTableColumn column;
	private String description;
	

	/**
	 * Defaults the type to REGEX and leaves description null, as the three-argument form also
	 * does.
	 */
	public FilterCriteria(String value, UrlTableColumn column) {
		this(FilterType.REGEX, value, column);
	}
	
	public FilterCriteria(FilterType type, String value, UrlTableColumn column) {
		this.type = type;
		this.value = value;
		this.column = column;
	}
	
	public FilterCriteria(FilterType type, String value, UrlTableColumn column, String description) {
		this(type, value, column);
		this.description = description;
	}

	public FilterType getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public UrlTableColumn getColumn() {
		return column;
	}

	public String getDescription() {
		return description;
	}
	
}

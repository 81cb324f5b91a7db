package com.ralvilia.app.util;

/**
 * User interface texts.
 */
public enum Messages {

	/** Tooltip of the URL search field and its clear button. */
	SEARCH_URL_TIP("Filter the URL list by a regular expression on the URL");

	private final String text;

	private Messages(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}

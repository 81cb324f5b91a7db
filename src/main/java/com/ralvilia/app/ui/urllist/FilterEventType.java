/*
 * FILTER when TableFilter applies a non-empty pattern, CLEAR when the pattern is empty.
 */
package com.ralvilia.app.ui.urllist;

public enum FilterEventType {
	FILTER, CLEAR
}

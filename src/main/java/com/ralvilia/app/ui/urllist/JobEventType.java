/*
 * Kinds of queued job change that processEvents applies to the model's list and turns into row
 * events.
 */
package com.ralvilia.app.ui.urllist;

public enum JobEventType {
	ADD, REMOVE, CHANGE, CLEAR
}

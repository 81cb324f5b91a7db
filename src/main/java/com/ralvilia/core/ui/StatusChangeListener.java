package com.ralvilia.core.ui;

/**
 * Receives status changes from a background task, e.g. an update check response or a download
 * percentage. May be called from a worker thread.
 */
public interface StatusChangeListener {

	/**
	 * @param status the new status; its type depends on the sender.
	 */
	void fireStatusChanged(Object status);
}

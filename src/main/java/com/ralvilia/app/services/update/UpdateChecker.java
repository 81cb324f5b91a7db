/*
 * Starts an UpdateCheckThread that queries the update service and calls back onResponse, which
 * stores the response and passes it to the status listener. onResponse runs on that background
 * thread, not the caller's, and getResponse returns null until it has run.
 */
package com.ralvilia.app.services.update;

import com.ralvilia.core.ui.StatusChangeListener;
import com.dradavex.services.ctfu.CfuResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks for updates in a background thread and reports the response to a listener.
 */
public class UpdateChecker {
	
	static final Log log = LogFactory.getLog(UpdateChecker.class);
	private CfuResponse response = null;
	private StatusChangeListener listener = null;
	
	public UpdateChecker(StatusChangeListener listener) {
		this.listener = listener;
	}
	
	public void check() {
		Thread thread = new UpdateCheckThread(this);
		thread.start();
	}
	
	public void onResponse(CfuResponse response) {
		this.response = response;
		this.listener.fireStatusChanged(response);
	}
	
	public CfuResponse getResponse() {
		return this.response;
	}
}

package com.ralvilia.app.services.update;

import com.ralvilia.app.settings.AppInfo;
import com.dradavex.services.NtsInvokeException;
import com.dradavex.services.ctfu.CfuNts;
import com.dradavex.services.ctfu.CfuResponse;

/**
 * Queries the update service and hands the response to the {@link UpdateChecker}.
 */
public class UpdateCheckThread extends Thread {

	public static final String NAME = "RalviLia-CheckForUpdatesThread";
	private UpdateChecker checker = null;
	
	public UpdateCheckThread(UpdateChecker checker) {
    super();
    this.checker = checker;
  }

  /** 
	 * Implements the run method. Performs the actual connection to the
	 * Check For Updates Web Service. 
	 */
	@Override
	public void run() {
		// Named so the worker can be identified in thread dumps and logs.
		Thread.currentThread().setName(NAME);
		final CfuResponse response = fetchResponse();
		this.checker.onResponse(response);
	}
	
	/**
	 * A failed invocation is not thrown. It becomes a new response whose fault message holds the
	 * error text.
	 */
	private CfuResponse fetchResponse() {
	  
		UpdateChecker.log.info("Start checking for updates for version [1.0.9.1]");
		CfuNts nts = new CfuNts("http://product.example/nts/");

		// The application id is the parameter name and the current version is its value; AppInfo
		// must be initialised before this runs.
		nts.setParameter(AppInfo.getApplicationId(), AppInfo.getVersion());
		try {
			nts.invoke();
		} catch (NtsInvokeException e) {
			UpdateChecker.log.error("Cannot check for updates: " + e.getMessage());
			CfuResponse response = new CfuResponse();
			response.setFaultMessage(e.getMessage());
			return response;
		}
		return nts.getResponse();
	}
}

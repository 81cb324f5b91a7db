package com.ralvilia.app.action.listener;

import com.ralvilia.app.action.ApplicationAction;
import com.ralvilia.app.ui.main.MainFrame;

/**
 * Every call carries the main window along with the ApplicationAction.
 */
public interface ApplicationActionListener {

	/**
	 * Called if a view action was done by the user
	 * @param action
	 * @param mainFrame Main window.
	 */
	void onAction(ApplicationAction action, MainFrame mainFrame);
	
}

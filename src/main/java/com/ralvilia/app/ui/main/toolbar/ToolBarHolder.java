/*
 * Holds one shared MainToolBar: init creates it on the first call and does nothing on later calls,
 * and getToolBar returns null until init has run.
 */
package com.ralvilia.app.ui.main.toolbar;

public class ToolBarHolder {

	private static MainToolBar instance = null;

	public static void init() {

		if(instance != null) {

			return;
		}

		instance = new MainToolBar();
	}

	public static MainToolBar getToolBar() {

		return instance;
	}
}

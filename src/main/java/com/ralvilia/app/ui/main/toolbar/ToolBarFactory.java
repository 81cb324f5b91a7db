package com.ralvilia.app.ui.main.toolbar;

/**
 * Gives the main window its toolbar, the single MainToolBar kept by ToolBarHolder.
 */
public class ToolBarFactory {

	public static MainToolBar createToolBar() {

		ToolBarHolder.init();
		return ToolBarHolder.getToolBar();
	}
}

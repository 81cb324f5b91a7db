package com.ralvilia.app.ui.main.setup;

/**
 * Application-wide user interface setup, run after the look and feel is installed and before the
 * UI factories are initialised. The application needs no setup beyond UIStep's yet.
 */
public class UiSetup {

	private UiSetup() {
	}

	public static void init() {
	}
}

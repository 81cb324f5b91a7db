package com.ralvilia.app.ui.main.toolbar;

import java.awt.event.ActionListener;

/**
 * Start action of the main toolbar; builds the listener of its button.
 */
class StartAction {

	ActionListener createListener() {

		return new StartActionListener(this);
	}
}

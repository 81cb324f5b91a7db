package com.ralvilia.app.ui.main.toolbar;

import java.awt.event.ActionListener;

/**
 * Stop action of the main toolbar; builds the listener of its button.
 */
class StopAction {

	ActionListener createListener() {

		return new StopActionListener(this);
	}
}

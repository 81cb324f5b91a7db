package com.ralvilia.app.ui.main.toolbar;

import java.awt.event.ActionListener;

/**
 * Check for Updates action of the main toolbar; builds the listener of its button.
 */
class ManagerAction {

	ActionListener createListener() {

		return new ManagerActionListener(this);
	}
}

package com.ralvilia.app.ui.main.toolbar;

import java.awt.event.ActionListener;

/**
 * Save All action of the main toolbar; builds the listener of its button.
 */
class SaveAllAction {

	ActionListener createListener() {

		return new SaveAllActionListener(this);
	}
}

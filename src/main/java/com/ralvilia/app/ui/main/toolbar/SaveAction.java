package com.ralvilia.app.ui.main.toolbar;

import java.awt.event.ActionListener;

/**
 * Save action of the main toolbar; builds the listener of its button.
 */
class SaveAction {

	ActionListener createListener() {

		return new SaveActionListener(this);
	}
}

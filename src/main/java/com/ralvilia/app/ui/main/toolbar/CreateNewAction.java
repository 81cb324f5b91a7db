package com.ralvilia.app.ui.main.toolbar;

import java.awt.event.ActionListener;

/**
 * New action of the main toolbar; builds the listener of its button.
 */
class CreateNewAction {

	ActionListener createListener() {

		return new CreateNewActionListener(this);
	}
}

package com.ralvilia.app.ui.main.toolbar;

import java.awt.event.ActionListener;

/**
 * Open action of the main toolbar; builds the listener of its button.
 */
class OpenAction {

	ActionListener createListener() {

		return new OpenActionListener(this);
	}
}

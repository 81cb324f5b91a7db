package com.ralvilia.app.ui.main.toolbar;

import java.awt.event.ActionListener;

/**
 * Pause action of the main toolbar; builds the listener of its button.
 */
class PauseAction {

	ActionListener createListener() {

		return new PauseActionListener(this);
	}
}

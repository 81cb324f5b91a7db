package com.ralvilia.app.ui.main.toolbar;

import java.awt.event.ActionListener;

/**
 * Edit action of the main toolbar; builds the listener of its button.
 */
class EditAction {

	ActionListener createListener() {

		return new EditActionListener(this);
	}
}

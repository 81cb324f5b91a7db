package com.ralvilia.app.ui.main.toolbar;

import java.awt.event.ActionListener;

/**
 * Statistics action of the main toolbar; builds the listener of its button.
 */
class StatisticsAction {

	ActionListener createListener() {

		return new StatisticsActionListener(this);
	}
}

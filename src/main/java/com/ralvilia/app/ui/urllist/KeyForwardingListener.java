package com.ralvilia.app.ui.urllist;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * A KeyListener that forwards both key typed and key release events it receives.
 */
class KeyForwardingListener extends KeyAdapter {

	final JobTable owner;

	/**
	 * Key releases go to filterByText and key-typed events go to onSearchKeyTyped; presses are
	 * ignored.
	 */
	KeyForwardingListener(JobTable jobTable) {
		this.owner = jobTable;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		owner.filterByText(e);
	}

	@Override
	public void keyTyped(KeyEvent e) {
		owner.onSearchKeyTyped(e);
	}

}

/*
 * Activation listener that does nothing; main registers it with the single-instance check once
 * this process is known to be the first instance.
 */
package com.dradavex.darcy.desktop.gui;

import com.ralvilia.app.ActivationListener;

/**
 * Noop callback. 
 *
 */
final class NoopCallback implements ActivationListener {

	@Override
	public void onActivate() {
	}

}

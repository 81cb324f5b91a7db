/*
 * Runs on the Swing event thread once startup finishes: it logs, centers the main frame singleton
 * on screen, shows it, and gives the help linker the frame's screen device.
 */
package com.dradavex.darcy.desktop.gui;

import com.ralvilia.app.ui.common.help.HelpLinker;
import com.ralvilia.app.ui.main.MainFrame;

/**
 * Starts Darcy GUI.
 *
 */
final class GuiStarter implements Runnable {
	
	@Override
	public void run () {
	
		RalviLia.log.info("Start application GUI.");
		final MainFrame drofGui = MainFrame.getInstance();
		
		drofGui.setLocationRelativeTo(null);
		drofGui.setVisible(true);
		
		// The graphics configuration may be null, and in that case no screen device is passed on.
		if (drofGui.getGraphicsConfiguration() != null) {
			HelpLinker.setScreenDevice(drofGui.getGraphicsConfiguration().getDevice());
		}
	}

}

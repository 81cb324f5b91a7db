/*
 * Starts the application through RalviLia.loadApplication and waits until the MainFrame singleton
 * is showing. It then reads the frame's title, its menu names and whether a toolbar is present.
 */
package com.dradavex.darcy.desktop.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvilia.app.ui.main.MainFrame;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import org.junit.jupiter.api.Test;

/** Runs the startup sequence as the program does and checks the main window it opens. */
class StartupTest {

	@Test
	void startupShowsMainWindow() throws Exception {
		// The wait below polls every 100 ms for up to 20 seconds, so the window appears some time
		// after this call.
		RalviLia.loadApplication();
		long end = System.currentTimeMillis() + 20000;
		while ((MainFrame.getInstance() == null || !MainFrame.getInstance().isShowing()) && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		MainFrame frame = MainFrame.getInstance();
		assertNotNull(frame);
		assertTrue(frame.isShowing());
		List<String> menus = new ArrayList<>();
		final boolean[] toolbar = new boolean[1];
		// The components are read on the event thread. The list and the array carry the results
		// out of the lambda.
		EventQueue.invokeAndWait(() -> {
			JMenuBar bar = frame.getJMenuBar();
			for (int i = 0; i < bar.getMenuCount(); i++) {
				menus.add(bar.getMenu(i).getText());
			}
			toolbar[0] = findToolBar(frame.getContentPane());
		});
		assertEquals("Darcy Ripper v. 1.2.0", frame.getTitle());
		assertEquals(List.of("File", "Job", "Utilities", "Help"), menus);
		assertTrue(toolbar[0]);
	}

	private static boolean findToolBar(java.awt.Container c) {
		for (java.awt.Component child : c.getComponents()) {
			// Searches depth first through nested containers and stops at the first JToolBar.
			if (child instanceof JToolBar || (child instanceof java.awt.Container && findToolBar((java.awt.Container) child))) {
				return true;
			}
		}
		return false;
	}
}

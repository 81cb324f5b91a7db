/*
 * Builds a JobTabsPanel for one crawl package on the main frame and attaches a DispatcherThread.
 * It fires job events through the dispatcher's event manager to watch a single job move across the
 * Opened, In Progress, Finished and All tables. Tables are looked up by their tab titles, and
 * waitFor polls on the event thread until the rows have changed. The run state is handed to the
 * progress panel directly, to check when the See all button is enabled at START and STOP.
 */
package com.ralvilia.app.ui.tabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvilia.app.action.RunState;
import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.startup.StartupSequence;
import com.ralvilia.app.ui.jobstats.StatsSummaryPanel;
import com.ralvilia.app.ui.main.MainFrame;
import com.ralvilia.app.ui.main.tabs.urllist.details.HttpDetailsPanel;
import com.ralvilia.app.ui.urllist.JobTable;

import de.phleisch.app.itsucks.core.impl.DispatcherThread;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.job.event.JobAddedEvent;
import de.phleisch.app.itsucks.job.event.JobChangedEvent;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.net.URL;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class JobTabsPanelTest {

	JobTabsPanel panel;
	JTabbedPane tabs;

	@Test
	void jobMovesBetweenStateTablesAndFinishedOneIsShown() throws Exception {
		CrawlConfig config = new CrawlConfig();
		config.setSavePath("/tmp");
		config.setStartUrl("http://127.0.0.1/");
		// The program's startup, up to the step that creates and shows the main frame.
		StartupSequence startup = new StartupSequence();
		// Runs steps until the next is named "UI components", leaving that step to
		// MainFrame.create below on the event thread.
		while (!startup.getNextName().equals("UI components")) {
			startup.runNext();
		}
		DispatcherThread dispatcher = new DispatcherThread(config.getSerializableJobPackage());
		SwingUtilities.invokeAndWait(() -> {
			MainFrame.create();
			panel = new JobTabsPanel(config, MainFrame.getInstance());
			panel.setDispatcher(dispatcher);
			// The first JTabbedPane found depth-first in the panel is the one holding the state
			// tables.
			tabs = find(panel, JTabbedPane.class);
		});
		// See all opens the finished jobs, so it can be clicked only while the package is stopped.
		SwingUtilities.invokeAndWait(() -> panel.getProgressPanel().onStateDispatch(RunState.START, dispatcher));
		// While started, See all is disabled.
		assertFalse(seeAllEnabled());
		UrlDownloadJob job = new UrlDownloadJob(new URL("http://127.0.0.1/a.html"), new File("/tmp"));

		// One added job shows in Opened and in All.
		dispatcher.getEventManager().fireEvent(new JobAddedEvent(dispatcher, job, 1));
		waitFor(() -> rows("Opened") == 1 && rows("All") == 1);

		// A State property change moves the row from Opened to In Progress; the next event differs
		// only in its old and new values and moves it on to Finished.
		dispatcher.getEventManager().fireEvent(
				new JobChangedEvent(dispatcher, job, new PropertyChangeEvent(job, "State", 1, 3)));
		waitFor(() -> rows("Opened") == 0 && rows("In Progress") == 1);

		dispatcher.getEventManager().fireEvent(
				new JobChangedEvent(dispatcher, job, new PropertyChangeEvent(job, "State", 3, 50)));
		// All keeps its single row through every state change; the job is neither added twice nor
		// removed.
		waitFor(() -> rows("In Progress") == 0 && rows("Finished") == 1 && rows("All") == 1);
		// The first finished job is selected, which shows its details below the table.
		waitFor(() -> find(table("Finished"), HttpDetailsPanel.class).isVisible());

		// After STOP the button is enabled again.
		SwingUtilities.invokeAndWait(() -> panel.getProgressPanel().onStateDispatch(RunState.STOP, dispatcher));
		assertTrue(seeAllEnabled());
	}

	/**
	 * Only direct children of the StatsSummaryPanel are searched for the button.
	 */
	boolean seeAllEnabled() {
		for (Component c : find(panel.getProgressPanel(), StatsSummaryPanel.class).getComponents()) {
			if (c instanceof JButton && "See all".equals(((JButton) c).getText())) {
				return c.isEnabled();
			}
		}
		throw new AssertionError("no See all");
	}

	JobTable table(String title) {
		// indexOfTab gives -1 for an unknown title, and getComponentAt then throws instead of
		// returning null.
		return (JobTable) tabs.getComponentAt(tabs.indexOfTab(title));
	}

	int rows(String title) {
		return table(title).getJobs().size();
	}

	/**
	 * Depth-first; returns the first component of the type, or null when none is found.
	 */
	static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		boolean[] ok = new boolean[1];
		// Up to 50 checks 100 ms apart, about five seconds, each run on the event thread so the
		// condition reads Swing state there; the array carries the result out of the lambda.
		for (int i = 0; i < 50 && !ok[0]; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
		}
		assertTrue(ok[0], "condition not reached");
	}
}

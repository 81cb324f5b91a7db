/*
 * Exercises the main frame's job package actions: editing, opening saved and corrupt files,
 * closing with save prompts, and exiting. startUp runs startup up to the UI step, creates the
 * frame on the event thread, and makes a temporary directory that site uses for each package's
 * save path and file. Each action that raises a modal dialog is started with invokeAndWait. The
 * answers are scripted beforehand by meanwhile on another thread, which waits for a dialog with
 * window, finds components with find and clicks them with click. frame, tabs and actions are
 * static and shared by all tests, so the tests that count tabs first remove every tab.
 */
package com.ralvilia.app.ui.main.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.services.jobs.packages.JobPackageManager;
import com.ralvilia.app.startup.StartupSequence;
import com.ralvilia.app.ui.dialogs.message.ErrorDialog;
import com.ralvilia.app.ui.dialogs.message.SaveAllDialog;
import com.ralvilia.app.ui.dialogs.message.SaveDialog;
import com.ralvilia.app.ui.job.editor.JobPackageEditor;
import com.ralvilia.app.ui.job.editor.basic.BasicSettings;
import com.ralvilia.app.ui.job.editor.connection.ConnectionSettings;
import com.ralvilia.app.ui.main.MainFrame;
import com.ralvilia.app.ui.rules.FilterSettingsPanel;
import com.ralvilia.app.ui.tabs.JobTabbedPane;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * A test left waiting on a modal dialog that no step answers fails after 60 seconds.
 */
@Timeout(60)
class JobPackageActionsTest {

	static MainFrame frame;
	static JobTabbedPane tabs;
	static JobPackageActions actions;
	static File dir;

	@BeforeAll
	static void startUp() throws Exception {
		StartupSequence startup = new StartupSequence();
		// Stops with the step named "UI components" still unrun; the frame is then made here by
		// MainFrame.create on the event thread.
		while (!startup.getNextName().equals("UI components")) {
			startup.runNext();
		}
		SwingUtilities.invokeAndWait(MainFrame::create);
		frame = MainFrame.getInstance();
		tabs = frame.getJobPackageTabs();
		actions = new JobPackageActions(frame);
		dir = Files.createTempDirectory("jobs").toFile();
	}

	/**
	 * Each package's file is name.DJP in the temporary directory, so whether that file exists
	 * later shows whether a close or exit saved it.
	 */
	static CrawlConfig site(String name) {
		CrawlConfig config = new CrawlConfig();
		config.setName(name);
		config.setSavePath(dir.getPath());
		config.setStartUrl("http://127.0.0.1:8765/index.html");
		config.setFilePath(new File(dir, name + ".DJP").getPath());
		return config;
	}

	/** Runs the steps on another thread while the calling thread waits in a modal dialog. */
	static void meanwhile(Step step) {
		// A failing step only prints its stack trace; its dialog stays open, and the test then
		// fails on an assertion or on the timeout.
		new Thread(() -> {
			try {
				step.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
	}

	interface Step {
		void run() throws Exception;
	}

	static <T extends Window> T window(Class<T> type) throws Exception {
		// Up to 100 checks 100 ms apart, about ten seconds, for a showing window of the type.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing()) {
					return type.cast(w);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	static <T> T find(Component c, Class<T> type, String text) {
		// Only buttons and labels have a caption here; any other component gets "", which contains
		// no non-empty text. A text filter therefore matches only buttons and labels, while null
		// matches any component of the type.
		String own = c instanceof AbstractButton ? ((AbstractButton) c).getText() : c instanceof JLabel ? ((JLabel) c).getText() : "";
		// contains, so a part such as "Max Depth" matches a longer label; a null caption never
		// matches a text.
		if (type.isInstance(c) && (text == null || (own != null && own.contains(text)))) {
			return type.cast(c);
		}
		// The component itself is tested before its children, depth-first, and the first match
		// wins.
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void click(Class<? extends Window> type, String button) throws Exception {
		// Waits until the window shows before posting the click, so the click never looks in a
		// window that is not open yet.
		Window w = window(type);
		// Not waited for: the click may open another modal dialog.
		SwingUtilities.invokeLater(() -> find(w, AbstractButton.class, button).doClick());
	}

	@Test
	void editListsErrorsCancelKeepsAndOkMarksUnsaved() throws Exception {
		CrawlConfig config = site("edit");
		config.setMaxRecursionDepth(2);
		// Starts as saved, so that Cancel keeping the flag and OK clearing it can both be checked.
		config.setSaved(true);
		SwingUtilities.invokeAndWait(() -> frame.openJobPackage(config, false));
		String[] error = new String[1];
		meanwhile(() -> {
			JobPackageEditor editor = window(JobPackageEditor.class);
			SwingUtilities.invokeAndWait(() -> {
				// Row 3 of the editor's tree selects the page holding FilterSettingsPanel, whose
				// first text field takes the depth, as the Max Depth error shows.
				find(editor, JTree.class, null).setSelectionRow(3);
				find(find(editor, FilterSettingsPanel.class, null), JTextField.class, null).setText("abc");
			});
			click(JobPackageEditor.class, "OK");
			// The error dialog's label mentioning "Max Depth" holds the validation message, read
			// on this helper thread.
			error[0] = find(window(ErrorDialog.class), JLabel.class, "Max Depth").getText();
			click(ErrorDialog.class, "OK");
			// Each click first waits for its window, so the error is dismissed before Cancel is
			// sent to the editor.
			click(JobPackageEditor.class, "Cancel");
		});
		// Blocks until the editor is closed, which comes after error[0] was read.
		SwingUtilities.invokeAndWait(() -> actions.editJobPackage(frame, tabs, null));
		assertTrue(error[0].contains("Invalid number [abc]"), error[0]);
		// Cancel left the value typed before the invalid text and the saved flag unchanged.
		assertEquals(2, config.getMaxRecursionDepth());
		assertTrue(config.isSaved());

		meanwhile(() -> {
			JobPackageEditor editor = window(JobPackageEditor.class);
			SwingUtilities.invokeAndWait(() -> {
				find(editor, JTree.class, null).setSelectionRow(3);
				find(find(editor, FilterSettingsPanel.class, null), JTextField.class, null).setText("3");
			});
			click(JobPackageEditor.class, "OK");
		});
		SwingUtilities.invokeAndWait(() -> actions.editJobPackage(frame, tabs, null));
		assertEquals(3, config.getMaxRecursionDepth());
		// The config had no URL prefix, and OK leaves it null.
		assertNull(config.getUrlPrefix());
		assertFalse(config.isSaved());
		// The summary the panel builds from the config reports the new depth.
		assertEquals(3, FilterSettingsPanel.summarizeSettings(config).get("Max Depth"));

		// Unticking the URL prefix takes the prefix out of the package.
		config.setUrlPrefix("http://127.0.0.1:8765/a/");
		meanwhile(() -> {
			JobPackageEditor editor = window(JobPackageEditor.class);
			SwingUtilities.invokeAndWait(() -> {
				find(editor, JTree.class, null).setSelectionRow(3);
				find(editor, JCheckBox.class, "URL Prefix").setSelected(false);
			});
			click(JobPackageEditor.class, "OK");
		});
		SwingUtilities.invokeAndWait(() -> actions.editJobPackage(frame, tabs, null));
		// Cleared by the OK above, although the prefix was set just before the editor opened.
		assertNull(config.getUrlPrefix());
	}

	@Test
	void savedPackageOpensWithSameSettingsAndCorruptFileIsReported() throws Exception {
		CrawlConfig config = site("round");
		config.setMaxRecursionDepth(2);
		config.setUrlPrefix("http://127.0.0.1:8765/");
		config.setAllowedHostNames(new String[] {"127.0.0.1"});
		config.setMaxConnections(3);
		// Written to round.DJP with the settings to compare after opening.
		assertTrue(JobPackageManager.getInstance().saveJobPackage(frame, config, false));
		File bad = new File(dir, "bad.DJP");
		// Plain text, so loading this file must fail with an error dialog.
		Files.writeString(bad.toPath(), "not a job package");
		String[] error = new String[1];
		meanwhile(() -> {
			JFileChooser chooser = null;
			// Polls up to 100 times for a showing window that holds a JFileChooser, keeping the
			// first found; the sleep in the update part runs after each pass that found none.
			for (int i = 0; chooser == null && i < 100; i++, Thread.sleep(100)) {
				for (Window w : Window.getWindows()) {
					chooser = chooser == null && w.isShowing() ? find(w, JFileChooser.class, null) : chooser;
				}
			}
			// Copied into a variable that is not reassigned, so the lambda below can use it.
			JFileChooser open = chooser;
			SwingUtilities.invokeAndWait(() -> {
				// The corrupt file is selected together with the good one: opening reports the
				// first and still returns the second.
				open.setSelectedFiles(new File[] {bad, new File(config.getFilePath())});
				open.approveSelection();
			});
			error[0] = find(window(ErrorDialog.class), JLabel.class, "Cannot load").getText();
			click(ErrorDialog.class, "OK");
		});
		// A one-element array lets the event-thread lambda hand the opened list back.
		List[] opened = new List[1];
		SwingUtilities.invokeAndWait(() -> opened[0] = JobPackageManager.getInstance().openJobPackages(frame));
		assertTrue(error[0].contains("\"bad.DJP\" Job Package File.<br/>File may be corrupt."), error[0]);
		assertEquals(1, opened[0].size());
		CrawlConfig back = (CrawlConfig) opened[0].get(0);
		// The settings maps of each editor page, compared as strings, must be equal for the saved
		// and the opened config.
		assertEquals(BasicSettings.toSettingsMap(config).toString(), BasicSettings.toSettingsMap(back).toString());
		assertEquals(ConnectionSettings.toSettingsMap(config).toString(), ConnectionSettings.toSettingsMap(back).toString());
		assertEquals(FilterSettingsPanel.summarizeSettings(config).toString(), FilterSettingsPanel.summarizeSettings(back).toString());
		// The remembered directory is the one the files were opened from, with a trailing
		// separator.
		assertEquals(dir.getAbsolutePath() + File.separator, JobPackageManager.getInstance().getLastDirectory());
	}

	@Test
	void closingUnsavedPackagesDoesWhatTheAnswerSays() throws Exception {
		CrawlConfig kept = site("kept");
		CrawlConfig dropped = site("dropped");
		SwingUtilities.invokeAndWait(() -> {
			// Empties the shared pane of tabs left by earlier tests.
			tabs.removeAll();
			frame.openJobPackage(kept, false);
			frame.openJobPackage(dropped, false);
		});
		// Each answer is scripted before the close call that raises its SaveDialog: Cancel keeps
		// both tabs, No closes one without writing its file, Yes closes the last one and writes
		// it.
		meanwhile(() -> click(SaveDialog.class, "Cancel"));
		SwingUtilities.invokeAndWait(() -> actions.closeJobPackage(tabs, null));
		assertEquals(2, tabs.getTabCount());
		meanwhile(() -> click(SaveDialog.class, "No"));
		SwingUtilities.invokeAndWait(() -> actions.closeJobPackage(tabs, null));
		assertEquals(1, tabs.getTabCount());
		assertFalse(new File(dropped.getFilePath()).exists());
		meanwhile(() -> click(SaveDialog.class, "Yes"));
		SwingUtilities.invokeAndWait(() -> actions.closeJobPackage(tabs, null));
		assertEquals(0, tabs.getTabCount());
		assertTrue(new File(kept.getFilePath()).exists());

		CrawlConfig first = site("first");
		CrawlConfig second = site("second");
		SwingUtilities.invokeAndWait(() -> {
			frame.openJobPackage(first, false);
			frame.openJobPackage(second, false);
		});
		// One Yes to All answers for both unsaved packages.
		meanwhile(() -> click(SaveAllDialog.class, "Yes to All"));
		SwingUtilities.invokeAndWait(() -> actions.closeAllJobPackages(tabs, null));
		assertEquals(0, tabs.getTabCount());
		assertTrue(new File(first.getFilePath()).exists() && new File(second.getFilePath()).exists());
	}

	/** Exit asks for each unsaved package: Yes saves the package it names, Cancel ends the close. */
	@Test
	void exitSavesThePackageItNamesAndCancelStopsAsking() throws Exception {
		CrawlConfig a = site("exitA");
		CrawlConfig b = site("exitB");
		CrawlConfig c = site("exitC");
		SwingUtilities.invokeAndWait(() -> {
			tabs.removeAll();
			frame.openJobPackage(a, false);
			frame.openJobPackage(b, false);
			frame.openJobPackage(c, false);
			// Selects A's tab for the edit below.
			tabs.setSelectedIndex(0);
		});
		// Edit puts A's new panel after the others among the pane's children.
		meanwhile(() -> click(JobPackageEditor.class, "OK"));
		// OK with no changes closes the editor; after it, exit asks about B, then C, and would
		// reach A last.
		SwingUtilities.invokeAndWait(() -> actions.editJobPackage(frame, tabs, null));
		String[] named = new String[2];
		meanwhile(() -> {
			Window first = window(SaveAllDialog.class);
			named[0] = find(first, JLabel.class, "modified").getText();
			click(SaveAllDialog.class, "Yes");
			// Waits until the first prompt is gone, so window() below finds the second prompt
			// rather than the first.
			while (first.isShowing()) {
				Thread.sleep(50);
			}
			named[1] = find(window(SaveAllDialog.class), JLabel.class, "modified").getText();
			click(SaveAllDialog.class, "Cancel");
		});
		// The Exit item is taken from the first menu's popup and clicked on the event thread; the
		// call returns once the scripted answers end the prompts.
		SwingUtilities.invokeAndWait(() -> find(frame.getJMenuBar().getMenu(0).getPopupMenu(), JMenuItem.class, "Exit").doClick());
		assertTrue(named[0].contains("exitB") && named[1].contains("exitC"), named[0] + named[1]);
		assertTrue(new File(b.getFilePath()).exists());
		// Cancel at C ends the close, so A is never asked about and neither A nor C is written.
		assertFalse(new File(a.getFilePath()).exists() || new File(c.getFilePath()).exists());
	}

	/** Yes to All saves the package it names and every later one without asking again. */
	@Test
	void yesToAllOnClosingSavesTheRestWithoutAsking() throws Exception {
		CrawlConfig a = site("allA");
		CrawlConfig b = site("allB");
		SwingUtilities.invokeAndWait(() -> {
			tabs.removeAll();
			frame.openJobPackage(a, false);
			frame.openJobPackage(b, false);
		});
		List<String> asked = new CopyOnWriteArrayList<>();
		meanwhile(() -> {
			Window first = window(SaveAllDialog.class);
			asked.add(find(first, JLabel.class, "modified").getText());
			click(SaveAllDialog.class, "Yes to All");
			while (first.isShowing()) {
				Thread.sleep(50);
			}
			// Half a second for any further prompt; each one found is recorded and answered No, so
			// a second prompt fails the count below instead of hanging the test.
			Thread.sleep(500);
			for (Window w : Window.getWindows()) {
				if (w instanceof SaveAllDialog && w.isShowing()) {
					asked.add(find(w, JLabel.class, "modified").getText());
					click(SaveAllDialog.class, "No");
				}
			}
		});
		// What the window's close button starts; the process ends only once the window is closed.
		SwingUtilities.invokeAndWait(() -> {
			// Each window listener of the frame gets the closing event directly.
			for (WindowListener listener : frame.getWindowListeners()) {
				listener.windowClosing(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			}
		});
		assertEquals(1, asked.size(), asked.toString());
		// Both files are written though only one prompt was shown.
		assertTrue(new File(a.getFilePath()).exists() && new File(b.getFilePath()).exists());
	}
}

package com.ralvilia.app.ui.main.toolbar;

import com.alee.managers.hotkey.HotkeyData;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

/**
 * The buttons of the main toolbar: icon, label, tooltip and the listener that does the job.
 */
public enum ToolbarAction {

	CREATE_NEW(ImageKey.TOOLBAR_NEW, "New", "Create a new Job Package", new CreateNewAction().createListener()),
	// The batch process is not available (its menu item is hidden), so the button has no listener.
	CREATE_NEW_BATCH(ImageKey.TOOLBAR_NEW_BATCH, "Batch", "Create a new Batch Process", null),
	OPEN(ImageKey.TOOLBAR_OPEN, "Open", "Open a Job Package", new OpenAction().createListener()),
	EDIT(ImageKey.TOOLBAR_EDIT, "Edit", "Edit the selected Job Package", new EditAction().createListener()),
	SAVE(ImageKey.TOOLBAR_SAVE, "Save", "Save the selected Job Package", new SaveAction().createListener()),
	SAVE_ALL(ImageKey.TOOLBAR_SAVE_ALL, "Save All", "Save all Job Packages", new SaveAllAction().createListener()),
	START(ImageKey.TOOLBAR_START, "Start", "Start or resume the download", new StartAction().createListener()),
	PAUSE(ImageKey.TOOLBAR_PAUSE, "Pause", "Pause the download", new PauseAction().createListener()),
	STOP(ImageKey.TOOLBAR_STOP, "Stop", "Stop the download", new StopAction().createListener()),
	STATISTICS(ImageKey.TOOLBAR_STATISTICS, "Statistics", "Show the last statistics of the selected Job Package",
			new StatisticsAction().createListener()),
	CFU(ImageKey.TOOLBAR_CFU, "Updates", "Check for Updates", new ManagerAction().createListener());

	private final ImageKey iconKey;
	private final String text;
	private final String tooltip;
	private final ActionListener listener;

	private ToolbarAction(ImageKey iconKey, String text, String tooltip, ActionListener listener) {

		this.iconKey = iconKey;
		this.text = text;
		this.tooltip = tooltip;
		this.listener = listener;
	}

	public ImageIcon getIcon() {

		return IconLoader.getIcon(iconKey);
	}

	public String getText() {

		return text;
	}

	/**
	 * No button has a hotkey of its own: the menu accelerators already reach the same jobs, and a
	 * second registration of the same keys would run the job twice.
	 */
	public HotkeyData getHotkey() {

		return null;
	}

	public String getTooltip() {

		return tooltip;
	}

	public ActionListener getListener() {

		return listener;
	}
}

/*
 * Builds the main horizontal toolbar from ToolbarAction values and then enables or disables its
 * buttons as tab selection and run state change. init adds the buttons in display order through
 * createButton, which stores each one in buttons; the update methods look them up there.
 * updateSelectionState sets EDIT, SAVE and SAVE_ALL from the saved flags of the open tabs.
 * updateRunState sets START, PAUSE, STOP, STATISTICS and EDIT from the dispatcher state. Both
 * methods write EDIT, so whichever runs last decides its state.
 */
package com.ralvilia.app.ui.main.toolbar;

import com.alee.global.StyleConstants;
import com.alee.laf.button.WebButton;
import com.alee.laf.toolbar.WebToolBar;
import com.alee.managers.hotkey.ButtonHotkeyRunnable;
import com.alee.managers.hotkey.HotkeyData;
import com.alee.managers.hotkey.HotkeyManager;
import com.alee.managers.language.data.TooltipWay;
import com.alee.managers.tooltip.TooltipManager;
import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.util.AppContext;
import com.ralvilia.app.ui.tabs.JobTabbedPane;
import com.ralvilia.app.ui.tabs.JobTabsPanel;

import de.phleisch.app.itsucks.core.Dispatcher;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.JButton;

public class MainToolBar extends WebToolBar {

	/**
	 * Each update method calls setEnabled on buttons.get, so every action it touches must have been
	 * added in init.
	 */
	private Map<ToolbarAction, JButton> buttons = new EnumMap<>( ToolbarAction.class );

	public MainToolBar() {

		super(WebToolBar.HORIZONTAL );
		
		init();
	}
	
	private void init() {

		//New Button
		addButton(ToolbarAction.CREATE_NEW, true);
		// Batch creation and edit start disabled; every other button starts enabled.
		addButton(ToolbarAction.CREATE_NEW_BATCH, false);

		//Open Button
		addButton(ToolbarAction.OPEN, true);
		addButton(ToolbarAction.EDIT, false);

		addSeparator();

		//Save Button
		addButton(ToolbarAction.SAVE, true);
		addButton(ToolbarAction.SAVE_ALL, true);

		addSeparator();

		//Play Button
		addButton(ToolbarAction.START, true);

		//Pause Button
		addButton(ToolbarAction.PAUSE, true);

		//Stop Button
		addButton(ToolbarAction.STOP, true);

		addSeparator();

		//Statistics Button
		addButton(ToolbarAction.STATISTICS, true);

		//CFU Button, placed at the end of the toolbar
		addRightButton(ToolbarAction.CFU, true);
	}

	/**
	 * Sets a preferred size of 75 by 70 and the initial enabled state, and records the button;
	 * calling it again for the same action replaces the map entry.
	 */
	private JButton createButton(ToolbarAction action, boolean state) {

		final WebButton createdButton = buildButton(action);

		//Default button properties props
		createdButton.setPreferredWidth(75);
		createdButton.setPreferredHeight(70);


		createdButton.setEnabled(state);
		buttons.put(action, createdButton);

		return createdButton;
	}

	private WebButton buildButton(ToolbarAction action) {

		final WebButton button = WebButton.createIconWebButton(action.getIcon(),
				StyleConstants.smallRound, true );

		button.setVerticalTextPosition( JButton.BOTTOM );
		button.setHorizontalTextPosition( JButton.CENTER );
		button.setFontStyle(true, false);

		String text = action.getText();
		// A null action text becomes an empty label.
		if(text == null) {
			text = "";
		}
		button.setText(text);

		final HotkeyData hotkey = action.getHotkey();
		if(hotkey != null) {

			// A hotkey is registered only when the action defines one; pressing it drives the
			// button through ButtonHotkeyRunnable with 50 as its argument.
			HotkeyManager.registerHotkey( null, button, hotkey,
					new ButtonHotkeyRunnable( button, 50 ), TooltipWay.trailing );
		}

		// Tooltip
		TooltipManager.setTooltip( button, action.getTooltip(), TooltipWay.down, 0 );

		ActionListener listener = action.getListener();
		if(listener != null) {

			button.addActionListener( listener );
		}

		return button;
	}

	private void addButton(final ToolbarAction action, boolean state) {

		add(createButton(action, state));
	}

	/**
	 * addToEnd puts the button at the trailing end of the toolbar, apart from the left-aligned
	 * buttons.
	 */
	private void addRightButton(final ToolbarAction action, boolean state) {

		addToEnd(createButton(action, state));
	}

	public void updateSelectionState(JobTabsPanel selectedTab, JobTabbedPane tabs) {
		
		// With no selected tab there is nothing to edit or save, so all three buttons are turned
		// off.
		if ( selectedTab == null)  {
			
			buttons.get( ToolbarAction.EDIT ).setEnabled( false );
			buttons.get( ToolbarAction.SAVE ).setEnabled( false );
			buttons.get( ToolbarAction.SAVE_ALL ).setEnabled( false );
		} else {
			
			buttons.get( ToolbarAction.EDIT ).setEnabled( true );
			
			CrawlConfig jobPackage = selectedTab.getJobPackage();
        	// SAVE is enabled only while the selected package has unsaved changes.
        	buttons.get( ToolbarAction.SAVE ).setEnabled( ! jobPackage.isSaved() );

        	// SAVE_ALL starts off and turns on at the first child JobTabsPanel with an unsaved
        	// package; other components are skipped.
        	buttons.get( ToolbarAction.SAVE_ALL ).setEnabled( false );
        	Component[] comps = tabs.getComponents();
        	for(Component comp:comps) {

        		if(comp instanceof JobTabsPanel && !( (JobTabsPanel) comp).getJobPackage().isSaved() ) {
        			
        			buttons.get( ToolbarAction.SAVE_ALL ).setEnabled( true );
        			break;
        		}
        	}
		}
	}

	public void updateRunState(JobTabsPanel selectedTab) {
		
		if ( selectedTab == null) {
			
			buttons.get( ToolbarAction.START ).setEnabled( false );
			buttons.get( ToolbarAction.PAUSE ).setEnabled( false );
			buttons.get( ToolbarAction.STOP ).setEnabled( false );
			buttons.get( ToolbarAction.STATISTICS ).setEnabled( false );
			return;
		}
		
		// Trace: with no dispatcher, START, STATISTICS and EDIT are on and PAUSE and STOP are off.
		// When paused, START and STOP are on and PAUSE is off. When running, PAUSE and STOP are on
		// and START is off. When a dispatcher exists but is neither paused nor running, only START
		// is on.
		boolean saved = true;
		boolean running = true;
		boolean nonRunning = false;
		boolean stats = false;
		boolean edit = false;
		Dispatcher dispatcher = AppContext.getInstance().getDispatcher();
		// The paused check comes before the running check, so a dispatcher that reports both
		// states is treated as paused.
		if ( dispatcher == null ) {
			
			edit = true;
			stats = true;
		} else if(dispatcher.isPaused()) {
			
			running = true;
			nonRunning = true;
		} else if(dispatcher.isRunning()) {
			
			running = false;
			nonRunning = true;
		}
		
		buttons.get( ToolbarAction.START ).setEnabled( ! saved || running );
		buttons.get( ToolbarAction.PAUSE ).setEnabled( saved && !running );
		buttons.get( ToolbarAction.STOP ).setEnabled( saved && nonRunning );
		
		buttons.get( ToolbarAction.STATISTICS ).setEnabled( stats );
		buttons.get( ToolbarAction.EDIT ).setEnabled( edit );
	}
}

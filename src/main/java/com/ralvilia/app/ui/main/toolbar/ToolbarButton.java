/*
 * Static factory that builds a WebButton from a ToolbarAction. It sets the icon, puts the text
 * below the icon, and adds the hotkey, the tooltip and the action's listener, in the same steps as
 * MainToolBar.buildButton. Unlike that method, it sets no preferred size or enabled state and does
 * not record the button anywhere.
 */
package com.ralvilia.app.ui.main.toolbar;

import com.alee.global.StyleConstants;
import com.alee.laf.button.WebButton;
import com.alee.managers.hotkey.ButtonHotkeyRunnable;
import com.alee.managers.hotkey.HotkeyData;
import com.alee.managers.hotkey.HotkeyManager;
import com.alee.managers.language.data.TooltipWay;
import com.alee.managers.tooltip.TooltipManager;

import java.awt.event.ActionListener;

import javax.swing.JButton;

public class ToolbarButton extends WebButton {

	public static JButton createButton(ToolbarAction action) {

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
		// A listener is attached only when the action supplies one; otherwise the button fires no
		// action.
		if(listener != null) {

			button.addActionListener( listener );
		}

		return button;
	}
}

/*
 * Toolbar listener for the manager action: it ignores the event and its owner and opens the dialog
 * through CheckUpdatesDialog.showDialog.
 */
package com.ralvilia.app.ui.main.toolbar;

import com.ralvilia.app.ui.update.CheckUpdatesDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManagerActionListener implements ActionListener {

		final ManagerAction owner;

		ManagerActionListener(ManagerAction owner) {
			this.owner = owner;
		}

		@Override
		public void actionPerformed(ActionEvent e) {

			CheckUpdatesDialog.showDialog();
		}
	}

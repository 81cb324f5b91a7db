/*
 * Relays clicks of the table's clear button to the owning JobTable, whose handler removes every
 * job at once.
 */
package com.ralvilia.app.ui.urllist;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearButtonListener implements ActionListener {
	final JobTable owner;
	
	ClearButtonListener(JobTable owner) {
		this.owner = owner;
	}

    public void actionPerformed(ActionEvent evt) {
    	owner.onClearClicked(evt);
    }
 }

/*
 * Forwards a click on the filter label's clear button to the owning JobTable's clearFilter.
 */
package com.ralvilia.app.ui.urllist;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearFilterListener implements ActionListener {
    final FilterLabel label;
    final JobTable owner;

    ClearFilterListener(FilterLabel filterLabel, JobTable jobTable) {
        label = filterLabel;
        owner = jobTable;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.clearFilter();
    }
}

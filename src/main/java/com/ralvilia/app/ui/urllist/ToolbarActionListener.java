package com.ralvilia.app.ui.urllist;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the clear-filter button's action to the owning JobTable.
 */
class ToolbarActionListener implements ActionListener {
    final JobTable owner;

    ToolbarActionListener(JobTable jobTable) {
        owner = jobTable;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onClearFilterClicked(e);
    }
}

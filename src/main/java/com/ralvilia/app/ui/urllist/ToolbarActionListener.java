package com.ralvilia.app.ui.urllist;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every toolbar action event to the owning JobTable unchanged.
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

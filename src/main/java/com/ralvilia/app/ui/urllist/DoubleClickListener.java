/*
 * Opens the URL info dialog on a double click. It passes the table's selected job, which is null
 * when no row is selected, and null as the second argument.
 */
package com.ralvilia.app.ui.urllist;

import com.ralvilia.app.ui.urlinfo.UrlInfoDialogLauncher;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoubleClickListener extends MouseAdapter {
    final UrlDownloadTable table;

    DoubleClickListener(UrlDownloadTable table) {
        this.table = table;
    }

    @Override
    public void mouseClicked(MouseEvent me) {
        if (me.getClickCount() == 2) {
            UrlInfoDialogLauncher.showUrlInfo(table.getSelectedJob(), null);
        }
    }
}

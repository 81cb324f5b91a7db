package com.ralvilia.app.ui.urllist;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Tells the JobTable about the rows the collector applied to its model.
 */
class JobRowsListener implements TableModelListener {
	final JobTable owner;

	JobRowsListener(JobTable owner) {
		this.owner = owner;
	}

	public void tableChanged(TableModelEvent e) {
		UrlDownloadJob insertedJob = null;
		if (e.getType() == TableModelEvent.INSERT) {
			insertedJob = ((JobTableModel) e.getSource()).getJobAt(e.getFirstRow());
		}

		// The model tells this listener before the table itself, so the owner is called once the
		// table has taken the change in.
		SwingUtilities.invokeLater(new RowsChangedTask(owner, insertedJob));
	}
}

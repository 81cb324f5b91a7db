/*
 * Table model over a synchronized list of download jobs whose contents are changed through its
 * JobEventCollector. addJob, removeJob and clearJobs only queue events; the collector applies them
 * on the Swing thread in batches every EVENT_INTERVAL_MS and fires the matching row events, while
 * removeAllJobs empties the list at once. getValueAt maps each UrlTableColumn to a display value
 * and asks the plugins for the results column. The collector's thread starts in the constructor
 * and runs until stop.
 */
package com.ralvilia.app.ui.urllist;

import com.ralvilia.app.util.BrowserUtils;
import com.ralvilia.app.util.JobList;
import com.ralvilia.core.PluginsManager;
import com.ralvilia.core.plugin.Plugin;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JobTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 7125707024529473869L;
	
	/**
	 * Shared with JobEventCollector, which logs failed batches through it.
	 */
	static Log log = LogFactory.getLog(JobTableModel.class);

	/**
	 * Sleep between batches; three progress changes of one job within 150 ms end up as one row
	 * update.
	 */
	static final int EVENT_INTERVAL_MS = 150;

	/**
	 * Written by the collector; getJobs hands out this same list, not a copy.
	 */
	List jobs;
	
	transient JobEventCollector eventCollector = null;
	
	public JobTableModel() {
		
		jobs = Collections.synchronizedList(new JobList());
		
		eventCollector = new JobEventCollector(this);
		eventCollector.start();
	}
	
	public String getColumnName(int columnIndex) {
		
		UrlTableColumn column = UrlTableColumn.fromIndex(columnIndex);
		// An index that maps to no UrlTableColumn gets an empty header.
		if (column == null) {
			return "";
		} else {
			return column.getLabel();
		}
		
	}

	public int getColumnCount() {
		return UrlTableColumn.getSize();
	}

	public int getRowCount() {
		return jobs.size();
	}

	public Object getValueAt(int rowIndex, int columnIndex) {

		UrlDownloadJob job = (UrlDownloadJob) jobs.get(rowIndex);
		return getColumnValue(job, rowIndex, columnIndex);
	}

	public List getJobs() {
		return jobs;
	}
	
	/**
	 * An out-of-range index, e.g. -1 or the row count, gives null rather than an exception.
	 */
	public UrlDownloadJob getJobAt(final int rowIndex) {
		if (rowIndex < 0 || rowIndex >= jobs.size()) {
			return null;
		}

		return (UrlDownloadJob) jobs.get(rowIndex);
	}
	
	/**
	 * Returns at once; the row appears only after the next batch, EVENT_INTERVAL_MS or more later.
	 */
	public void addJob(UrlDownloadJob job) {
		
		eventCollector.enqueueAdd(job);
	}
	

	public void removeJob(UrlDownloadJob job) {
		
		eventCollector.enqueueRemove(job);
	}
	
	public void clearJobs() {
		eventCollector.enqueueClear();
	}
	
	/**
	 * Synchronous, unlike clearJobs, and pending adds are discarded too.
	 */
	public void removeAllJobs() {
		eventCollector.removeAllNow();
	}

	/**
	 * Sets the collector's flag only; queued events not yet applied stay in its queue.
	 */
	public void stop() {
		eventCollector.stop();
	}
	
	private Object getColumnValue(UrlDownloadJob job, int rowIndex, int columnIndex) {

		UrlTableColumn column = UrlTableColumn.fromIndex(columnIndex);

		// Shows the model row index, so rows keep their original numbers after sorting or
		// filtering.
		if (UrlTableColumn.COLUMN_INDEX.equals(column)) {
			return rowIndex;
		} else if (UrlTableColumn.COLUMN_ID.equals(column)) {
			return job.getId();
		} else if (UrlTableColumn.COLUMN_PRIORITY.equals(column)) {
			return job.getPriority();
		} else if (UrlTableColumn.COLUMN_STATE.equals(column)) {
			return BrowserUtils.getStateLabel(job.getState());
		} else if (UrlTableColumn.COLUMN_URL.equals(column)) {
			return job.getUrl();
		} else if (UrlTableColumn.COLUMN_PROGRESS.equals(column)) {
			float progress = job.getProgress();
			String progressString;
			// Progress is a fraction: 0.456 gives (int) 45.6, shown as 45%, truncated not rounded;
			// -1 or less shows " - ".
			if (progress > -1) {
				int progressNumber = (int) (progress * 100f);
				progressString = progressNumber + "%";
			} else {
				progressString = " - ";
			}

			return progressString;
		} else if (UrlTableColumn.COLUMN_KILOBYTES.equals(column)) {
			String sizeString;

			// A byte count of -1 or less shows " - ".
			if (job.getBytesDownloaded() > -1) {
				sizeString = BrowserUtils.formatBytes(job.getBytesDownloaded());
			} else {
				sizeString = " - ";
			}

			return sizeString;
		} else if (UrlTableColumn.COLUMN_DEPTH.equals(column)) {

			return String.valueOf(job.getDepth());
		} else if (UrlTableColumn.COLUMN_STATUS_CODE.equals(column)) {

			String statusCodeString = null;

			// Metadata must be HttpMetadata or the cast throws; a code with text reads like "404 -
			// Not Found", and without text just "404".
			HttpMetadata httpMetadata = (HttpMetadata) job.getMetadata();
			if (httpMetadata != null) {
				statusCodeString = String.valueOf(httpMetadata.getStatusCode());

				if (httpMetadata.getStatusText() != null) {
					statusCodeString += " - " + httpMetadata.getStatusText();
				}
			}

			if (statusCodeString == null) {
				statusCodeString = " - ";
			}
			return statusCodeString;
		} else if (UrlTableColumn.COLUMN_RESULTS.equals(column)) {

			String resultString = null;

			// The first plugin in map iteration order that returns non-null supplies the text; if
			// none does, the cell is null.
			Map<Integer, Plugin> plugins = PluginsManager.getInstance().getPlugins();
			for (Integer pluginIndex : plugins.keySet()) {

				Plugin plugin = plugins.get(pluginIndex);
				String tempPluginString = plugin.getProcessResultString(job);

				if (tempPluginString != null) {

					resultString = tempPluginString;
					break;
				}
			}

			return resultString;
		}

		return "";

	}
	
	/**
	 * Each override builds the same TableModelEvent as AbstractTableModel's own version and hands
	 * it to fireTableChanged.
	 */
	@Override
	public void fireTableDataChanged() {
		fireTableChanged(new TableModelEvent(this));
	}

	@Override
	public void fireTableStructureChanged() {
		fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW));
	}

	@Override
	public void fireTableRowsInserted(int firstRow, int lastRow) {
		fireTableChanged(new TableModelEvent(this, firstRow, lastRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
	}

	@Override
	public void fireTableRowsUpdated(int firstRow, int lastRow) {
		fireTableChanged(new TableModelEvent(this, firstRow, lastRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
	}

	@Override
	public void fireTableRowsDeleted(int firstRow, int lastRow) {
		fireTableChanged(new TableModelEvent(this, firstRow, lastRow, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
	}

}

package com.ralvilia.app.ui.jphistory;

import com.ralvilia.app.ui.statistics.StatisticsRow;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

/**
 * Columns of the history table. Column 0 is the row number, which the model fills itself; the
 * others show a statistics row value of each run. The widths add up to the 450 px table.
 */
public enum HistoryColumn {
	NUMBER(0, "#", 30, null),
	JOB_PACKAGE(1, "Job Package", 140, StatisticsRow.JOB_PACKAGE),
	START_TIME(2, "Started", 125, StatisticsRow.START_TIME),
	DURATION(3, "Duration", 65, StatisticsRow.DURATION),
	TOTAL_URLS(4, "URLs", 45, StatisticsRow.TOTAL_URLS),
	ERRORS(5, "Errors", 45, StatisticsRow.ERRORS);

	private final int index;
	private final String name;
	private final int preferredSize;
	private final StatisticsRow row;

	private HistoryColumn(int index, String name, int preferredSize, StatisticsRow row) {
		this.index = index;
		this.name = name;
		this.preferredSize = preferredSize;
		this.row = row;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public int getPreferredSize() {
		return preferredSize;
	}

	public static HistoryColumn fromIndex(int index) {
		return values()[index];
	}

	public Object getValue(JobPackageStatistics stats) {
		return row == null ? null : row.getValue(stats);
	}
}

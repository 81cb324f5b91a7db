package com.ralvilia.app.ui.jobstats;

import com.ralvilia.app.ui.statistics.StatisticsRow;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

/**
 * The counters of the summary panel, each the value of a statistics row of the running package.
 */
public enum StatsField {
    TOTAL_URLS(StatisticsRow.TOTAL_URLS),
    FINISHED(StatisticsRow.FINISHED),
    NOT_SAVED(StatisticsRow.NOT_SAVED),
    SKIPPED(StatisticsRow.SKIPPED),
    ERRORS(StatisticsRow.ERRORS),
    DOWNLOADED(StatisticsRow.DOWNLOADED);

    private final StatisticsRow row;

    private StatsField(StatisticsRow row) {
        this.row = row;
    }

    public String getLabel() {
        return row.getLabel();
    }

    /**
     * "0" until the panel has statistics.
     */
    public String formatValue(JobPackageStatistics stats) {
        if (stats == null) {
            return "0";
        }
        return String.valueOf(row.getValue(stats));
    }
}

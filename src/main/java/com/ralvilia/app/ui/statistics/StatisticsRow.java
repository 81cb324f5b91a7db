/*
 * Maps each row of the statistics table to its label and to the value it reads from a
 * JobPackageStatistics. The table asks of() for the constant at a row index and then calls
 * getLabel() and getValue() on it, so the order of the constants is the order of the rows.
 */
package com.ralvilia.app.ui.statistics;

import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.util.BrowserUtils;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The rows of the statistics table, in display order: a label and the value it reads from one
 * JobPackageStatistics.
 */
public enum StatisticsRow {
    JOB_PACKAGE("Job Package"),
    START_TIME("Start time"),
    END_TIME("End time"),
    DURATION("Duration"),
    TOTAL_URLS("Total URLs"),
    FINISHED("Finished"),
    NOT_SAVED("Not saved"),
    SKIPPED("Skipped (size)"),
    ERRORS("Errors"),
    STOPPED("Stopped"),
    DOWNLOADED("Downloaded");

    private final String label;

    private StatisticsRow(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The index is the constant's ordinal, 0 for JOB_PACKAGE up to 10 for DOWNLOADED; any other
     * index throws ArrayIndexOutOfBoundsException.
     */
    public static StatisticsRow of(int index) {
        return values()[index];
    }

    public Object getValue(JobPackageStatistics stats) {
        switch (this) {
            case JOB_PACKAGE:
                // Falls back to the package id when the package has no name.
                return stats.getJobPackageName() != null ? stats.getJobPackageName() : stats.getJobPackageId();
            case START_TIME:
                return formatTime(stats.getStartTime());
            case END_TIME:
                return formatTime(stats.getEndTime());
            case DURATION:
                // Milliseconds are cut down to whole seconds and shown as h:mm:ss. For example,
                // 3725000 ms gives 3725 s, then 3725 / 3600 = 1, 3725 / 60 % 60 = 2 and 3725 % 60
                // = 5, so the text is "1:02:05".
                long seconds = stats.getDuration() / 1000;
                return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
            case TOTAL_URLS:
                return stats.getTotalUrls();
            case FINISHED:
                return stats.getFinished();
            case NOT_SAVED:
                return stats.getNotSaved();
            case SKIPPED:
                return stats.getSkipped();
            case ERRORS:
                return stats.getErrors();
            case STOPPED:
                return stats.getStopped();
            // DOWNLOADED is the only constant left for the default branch, and its byte count is
            // formatted with units, e.g. 1536 gives "1.5 KB".
            default:
                return BrowserUtils.formatBytes(stats.getBytesDownloaded());
        }
    }

    /**
     * 0 (a run still going has no end time) gives the not-available text.
     */
    private static String formatTime(long time) {
        // A negative time also gives the not-available text.
        if (time <= 0) {
            return IconLoader.getNotAvailableText();
        }
        // A new formatter is made on each call, and it uses the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}

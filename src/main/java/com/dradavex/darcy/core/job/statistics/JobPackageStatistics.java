package com.dradavex.darcy.core.job.statistics;

/**
 * Statistics of one run of a job package. StatisticsMonitor fills it while the package runs and
 * DBManager stores it when the run finishes (one JP_STATISTICS row per run).
 */
public class JobPackageStatistics {

    private String jobPackageId;
    private String jobPackageName;
    /** Milliseconds since the epoch; endTime is 0 while the run is going. */
    private long startTime;
    private long endTime;
    private int totalUrls;
    /** Jobs in state 50. */
    private int finished;
    /** Jobs in state 60. */
    private int notSaved;
    /** Jobs in state 61. */
    private int skipped;
    /** Jobs in state 70 or 71. */
    private int errors;
    /** Jobs in state 99. */
    private int stopped;
    private long bytesDownloaded;

    public String getJobPackageId() {
        return jobPackageId;
    }

    public void setJobPackageId(String jobPackageId) {
        this.jobPackageId = jobPackageId;
    }

    public String getJobPackageName() {
        return jobPackageName;
    }

    public void setJobPackageName(String jobPackageName) {
        this.jobPackageName = jobPackageName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Run time in milliseconds; up to now while the run is going.
     */
    public long getDuration() {
        return (endTime > 0 ? endTime : System.currentTimeMillis()) - startTime;
    }

    public int getTotalUrls() {
        return totalUrls;
    }

    public void setTotalUrls(int totalUrls) {
        this.totalUrls = totalUrls;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getNotSaved() {
        return notSaved;
    }

    public void setNotSaved(int notSaved) {
        this.notSaved = notSaved;
    }

    public int getSkipped() {
        return skipped;
    }

    public void setSkipped(int skipped) {
        this.skipped = skipped;
    }

    public int getErrors() {
        return errors;
    }

    public void setErrors(int errors) {
        this.errors = errors;
    }

    public int getStopped() {
        return stopped;
    }

    public void setStopped(int stopped) {
        this.stopped = stopped;
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    public void setBytesDownloaded(long bytesDownloaded) {
        this.bytesDownloaded = bytesDownloaded;
    }
}

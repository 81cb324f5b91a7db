package com.ralvilia.app.config;

import de.phleisch.app.itsucks.filter.JobRules;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One job package as the application edits it. Every crawl setting is read from and written into
 * the wrapped SerializableJobPackage (its root job and its rules), so saving the package keeps
 * them. Only the file path, the saved flag and a pending save path live here.
 */
public class CrawlConfig {

    /** Same shape FilterSettingsPanel validates: number, optional spaces, optional s/m/h/d. */
    private static final Pattern TIME_PATTERN = Pattern.compile("^([-]?[0-9]{1,})[ ]*(s|m|h|d|S|M|H|D|$)$");

    /** Same shape FilterSettingsPanel validates: number, optional spaces, optional KB/MB/GB. */
    private static final Pattern SIZE_PATTERN = Pattern.compile("^([-]?[0-9]{1,})[ ]*(KB|kb|MB|mb|GB|gb|$)$");

    private static final long[] TIME_UNITS = {86400L, 3600L, 60L};
    private static final String[] TIME_NAMES = {"d", "h", "m"};

    private static final long[] SIZE_UNITS = {1024L * 1024L * 1024L, 1024L * 1024L, 1024L};
    private static final String[] SIZE_NAMES = {"GB", "MB", "KB"};

    private final SerializableJobPackage jobPackage;

    /** Save folder given before the root job exists. */
    private String pendingSavePath;

    private String filePath;
    private boolean saved;

    /**
     * A new package named "New Job Package" with no jobs yet.
     */
    public CrawlConfig() {
        this(new SerializableJobPackage());
        jobPackage.setName("New Job Package");
    }

    private CrawlConfig(SerializableJobPackage jobPackage) {
        this.jobPackage = jobPackage;
    }

    public static CrawlConfig fromJobPackage(SerializableJobPackage jobPackage) {
        return new CrawlConfig(jobPackage);
    }

    public SerializableJobPackage getSerializableJobPackage() {
        return jobPackage;
    }

    public String getId() {
        return jobPackage.getId();
    }

    public String getName() {
        return jobPackage.getName();
    }

    public void setName(String name) {
        jobPackage.setName(name);
    }

    /**
     * The first job of the package, or null while it has none.
     */
    private UrlDownloadJob getRootJob() {
        List<Job> jobs = jobPackage.getJobs();
        return jobs.isEmpty() ? null : (UrlDownloadJob) jobs.get(0);
    }

    public String getStartUrl() {
        UrlDownloadJob root = getRootJob();
        return (root == null || root.getUrl() == null) ? null : root.getUrl().toString();
    }

    /**
     * Creates the root job on first use, otherwise changes its URL.
     *
     * @throws IllegalArgumentException on a malformed URL
     */
    public void setStartUrl(String startUrl) {
        URL url;
        try {
            url = new URL(startUrl);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Malformed URL: " + startUrl, e);
        }
        UrlDownloadJob root = getRootJob();
        if (root == null) {
            File savePath = pendingSavePath == null ? null : new File(pendingSavePath);
            jobPackage.addJob(new UrlDownloadJob(url, savePath));
        } else {
            root.setUrl(url);
        }
    }

    public String getSavePath() {
        UrlDownloadJob root = getRootJob();
        if (root == null) {
            return pendingSavePath;
        }
        return root.getSavePath() == null ? null : root.getSavePath().getPath();
    }

    public void setSavePath(String savePath) {
        pendingSavePath = savePath;
        UrlDownloadJob root = getRootJob();
        if (root != null) {
            root.setSavePath(savePath == null ? null : new File(savePath));
        }
    }

    private JobRules rules() {
        return jobPackage.getRules();
    }

    public int getMaxConnections() {
        return rules().getMaxConnections();
    }

    public void setMaxConnections(int maxConnections) {
        rules().setMaxConnections(maxConnections);
    }

    public int getTimeoutSeconds() {
        return rules().getTimeoutSeconds();
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        rules().setTimeoutSeconds(timeoutSeconds);
    }

    public boolean isDoNotLeaveDomain() {
        return rules().isLimitToStartDomain();
    }

    public void setDoNotLeaveDomain(boolean doNotLeaveDomain) {
        rules().setLimitToStartDomain(doNotLeaveDomain);
    }

    public boolean isDontSaveAnything() {
        return rules().isSaveNothing();
    }

    public void setDontSaveAnything(boolean dontSaveAnything) {
        rules().setSaveNothing(dontSaveAnything);
    }

    public int getMaxRecursionDepth() {
        return rules().getMaxRecursionDepth();
    }

    public void setMaxRecursionDepth(int maxRecursionDepth) {
        rules().setMaxRecursionDepth(maxRecursionDepth);
    }

    public int getMaxLinksToFollow() {
        return rules().getMaxLinksToFollow();
    }

    public void setMaxLinksToFollow(int maxLinksToFollow) {
        rules().setMaxLinksToFollow(maxLinksToFollow);
    }

    /**
     * The time limit in the largest whole unit, e.g. 1800 seconds gives "30m", 45 gives "45";
     * "-1" means no limit.
     */
    public String getTimeLimitAsText() {
        return toText(rules().getTimeLimitSeconds(), TIME_UNITS, TIME_NAMES, "");
    }

    /**
     * Takes "30m", "2 H", "1d", "45s" or "45" (seconds); "-1" means no limit.
     *
     * @throws IllegalArgumentException on any other text
     */
    public void setTimeLimitAsText(String text) {
        Matcher m = match(TIME_PATTERN, text);
        long value = Long.parseLong(m.group(1));
        String unit = m.group(2).toLowerCase();
        if (unit.length() > 0 && !"s".equals(unit)) {
            value *= unitValue(unit, TIME_UNITS, TIME_NAMES);
        }
        rules().setTimeLimitSeconds(value);
    }

    public String getUrlPrefix() {
        return rules().getUrlPrefix();
    }

    public void setUrlPrefix(String urlPrefix) {
        rules().setUrlPrefix(urlPrefix);
    }

    public String[] getAllowedHostNames() {
        return rules().getAllowedHostNames();
    }

    public void setAllowedHostNames(String[] allowedHostNames) {
        rules().setAllowedHostNames(allowedHostNames);
    }

    public String[] getSaveToDiskFilters() {
        return rules().getSaveToDiskFilters();
    }

    public void setSaveToDiskFilters(String[] saveToDiskFilters) {
        rules().setSaveToDiskFilters(saveToDiskFilters);
    }

    public boolean isFileSizeFilterEnabled() {
        return rules().isFileSizeFilterEnabled();
    }

    public void setFileSizeFilterEnabled(boolean enabled) {
        rules().setFileSizeFilterEnabled(enabled);
    }

    /**
     * The lower size bound in the largest whole unit, e.g. "10 KB"; "-1" means no bound.
     */
    public String getFileSizeFrom() {
        return toText(rules().getFileSizeFrom(), SIZE_UNITS, SIZE_NAMES, " ");
    }

    /**
     * Takes "10 KB", "2 MB", "1 GB" or bytes; "-1" means no bound.
     *
     * @throws IllegalArgumentException on any other text
     */
    public void setFileSizeFrom(String text) {
        rules().setFileSizeFrom(parseSize(text));
    }

    public String getFileSizeTo() {
        return toText(rules().getFileSizeTo(), SIZE_UNITS, SIZE_NAMES, " ");
    }

    public void setFileSizeTo(String text) {
        rules().setFileSizeTo(parseSize(text));
    }

    public boolean isSaveWithoutContentLength() {
        return rules().isSaveWithoutContentLength();
    }

    public void setSaveWithoutContentLength(boolean saveWithoutContentLength) {
        rules().setSaveWithoutContentLength(saveWithoutContentLength);
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    private static long parseSize(String text) {
        Matcher m = match(SIZE_PATTERN, text);
        long value = Long.parseLong(m.group(1));
        String unit = m.group(2).toUpperCase();
        if (unit.length() > 0) {
            value *= unitValue(unit, SIZE_UNITS, SIZE_NAMES);
        }
        return value;
    }

    private static Matcher match(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text == null ? "" : text.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("Invalid value: " + text);
        }
        return m;
    }

    private static long unitValue(String unit, long[] units, String[] names) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(unit)) {
                return units[i];
            }
        }
        throw new IllegalArgumentException("Unknown unit: " + unit);
    }

    /**
     * Writes a positive value in the largest unit that divides it, otherwise the plain number.
     */
    private static String toText(long value, long[] units, String[] names, String gap) {
        if (value > 0) {
            for (int i = 0; i < units.length; i++) {
                if (value % units[i] == 0) {
                    return (value / units[i]) + gap + names[i];
                }
            }
        }
        return String.valueOf(value);
    }
}

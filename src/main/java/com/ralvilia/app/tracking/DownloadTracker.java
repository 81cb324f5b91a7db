package com.ralvilia.app.tracking;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Per-run download counter: the bytes downloaded by the jobs of the running package.
 * StatisticsMonitor adds to it as jobs end; DispatcherEventRelay resets it when the run finishes.
 * Called from the crawler's threads, so it is thread-safe.
 */
public class DownloadTracker {

    private static final DownloadTracker instance = new DownloadTracker();

    private final AtomicLong bytesDownloaded = new AtomicLong();

    private DownloadTracker() {
    }

    public static DownloadTracker getInstance() {
        return instance;
    }

    /**
     * Adds the bytes of one ended download and returns the run total.
     */
    public long addBytes(long bytes) {
        return bytesDownloaded.addAndGet(Math.max(0, bytes));
    }

    public long getBytesDownloaded() {
        return bytesDownloaded.get();
    }

    public void reset() {
        bytesDownloaded.set(0);
    }
}

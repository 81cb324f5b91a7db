/*
 * Formats a job's downloaded byte count for display: any negative count gives " - ", while zero
 * and above go through BrowserUtils.formatBytes.
 */
package com.ralvilia.app.ui.urllist;

import com.ralvilia.app.util.BrowserUtils;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

public class DownloadSizeFormatter {

    public static String formatDownloaded(UrlDownloadJob urlDownloadJob) {
        String text = " - ";

        long bytesDownloaded = urlDownloadJob.getBytesDownloaded();

        if (bytesDownloaded > -1) {
            text = BrowserUtils.formatBytes(bytesDownloaded);
        }

        return text;
    }

}

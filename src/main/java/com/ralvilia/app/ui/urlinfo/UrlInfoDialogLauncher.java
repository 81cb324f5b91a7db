/*
 * Collects a download job's URL, parent URL, depth and file location and, when HTTP metadata
 * exists, its reply fields, then opens a modal UrlPropertiesDialog showing them.
 */
package com.ralvilia.app.ui.urlinfo;

import com.ralvilia.app.util.BrowserUtils;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Frame;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlInfoDialogLauncher
{

    public static void showUrlInfo(UrlDownloadJob job, Frame owner)
    {
        // A LinkedHashMap keeps the rows in the order put; Parent URL appears only when the job
        // has a parent, which must itself be a UrlDownloadJob.
        Map properties = new LinkedHashMap();
        UrlPropertiesDialog dialog;

        properties.put("URL", job.getUrl().toString());
        if (job.getParent() != null)
        {
            properties.put("Parent URL", ((UrlDownloadJob) job.getParent()).getUrl()
                    .toString());
        }
        properties.put("Depth", String.valueOf(job.getDepth()));

        properties.put("Saved File On Disk", job.getFileLocation());

        Map headers = null;
        HttpMetadata httpMetadata = (HttpMetadata) job.getMetadata();
        if (httpMetadata != null)
        {
            headers = httpMetadata.getReplyHeaders();
            properties.put("Reply Status", httpMetadata.getStatus());
            properties.put("Content Type", httpMetadata.getContentType());
            properties.put("Encoding", httpMetadata.getEncoding());
            properties.put("Size", BrowserUtils.formatSize(httpMetadata.getContentLength()));
        }
        else
        {
            // Without metadata an empty header map is passed, so the dialog shows its "No Data
            // Retrieved." label and the HTTP rows are absent.
            headers = new HashMap(0);
        }

        dialog = new UrlPropertiesDialog(owner, true, properties, headers);
        // A null location centres the dialog on screen; because the dialog is modal, setVisible
        // blocks until it closes.
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);

    }
}

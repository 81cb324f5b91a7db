/*
 * Copies an update from a URL into a files folder under the user directory, reporting percentages
 * to a status listener. It can then hand the file to the shutdown handler and exit. download must
 * finish before installAndRestart, since the latter acts only on the file recorded by a completed
 * download; stop sets a flag that download checks once per chunk.
 */
package com.ralvilia.app.ui.update;

import com.ralvilia.app.LaunchAction;
import com.ralvilia.app.ShutdownHandler;
import com.ralvilia.app.settings.ConfigManager;
import com.ralvilia.core.ui.StatusChangeListener;
import com.dradavex.util.FileUtils;
import com.dradavex.util.IoUtils;
import com.dradavex.util.UrlUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateDownloader {

    private final StatusChangeListener listener;
    private File downloadedFile;
    private final String url;
    /**
     * Set by stop from the Cancel button; download checks it before handling each 1024-byte read.
     */
    private boolean stop;

    public UpdateDownloader(StatusChangeListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    /**
     * Downloads the file in the specified URL and saves it in the "files" sub
     * directory. The file overwrites any existing file with the same name.
     */
    public void download() {
        InputStream inputStream = null;

        OutputStream outputStream = null;
        try {
            URL url = new URL(this.url);
            URLConnection connection = url.openConnection();
            connection.connect();

            // Minus one when the server sends no length; progress is then not reported.
            int completeFileSize = connection.getContentLength();

            inputStream = new BufferedInputStream(url.openStream());

            String urlFileName = UrlUtils.getFileNameFromURL(url);

            File targetFile = null;
            try {
                File userDir = ConfigManager.getUserDirectory();
                targetFile = new File(userDir, "files");
                targetFile = FileUtils.directoryExists(targetFile, true);
                targetFile = new File(targetFile, urlFileName);
            } catch (Exception e) {
                // the target file stays unresolved; opening the output stream then fails
            }

            outputStream = new FileOutputStream(targetFile);

            byte data[] = new byte[1024];
            long totalBytesWritten = 0;

            int bytesRead = 0;
            while ((bytesRead = inputStream.read(data)) != -1) {
                // Returning here skips recording the file, so a cancelled download is never
                // installed; the finally block still closes both streams.
                if (stop) {
                    return;
                }
                //update progress bar, when the server sent the length
                totalBytesWritten += bytesRead;
                if (completeFileSize > 0) {
                    // Multiplying the long total avoids int overflow; for example 3000 of 12000
                    // bytes gives 300000 / 12000 = 25 percent.
                    int progressPercentage = (int) (totalBytesWritten * 100 / completeFileSize);
                    listener.fireStatusChanged(progressPercentage);
                }

                outputStream.write(data, 0, bytesRead);
            }

            // Recorded only after the whole stream was copied.
            downloadedFile = targetFile;
            outputStream.flush();

        } catch (Exception e) {
            // a failed download leaves no downloaded file
        } finally {
            IoUtils.closeSilently(outputStream);
            IoUtils.closeSilently(inputStream);
        }

    }

    public void installAndRestart() {
        File downloadedFile = getDownloadedFile();

        if (downloadedFile == null) {
            return;
        }

        String updatePath = downloadedFile.getAbsolutePath();
        // The empty path resolves to the current working directory, passed along as the
        // application home.
        String appHomePath = new File("").getAbsolutePath();

        // Registers the update launch with the update file and home paths, then exits the JVM.
        ShutdownHandler.getInstance().registerAction(LaunchAction.UPDATE, new String[]{updatePath, appHomePath});
        System.exit(0);
    }

    public void stop() {
        stop = true;
    }

    public File getDownloadedFile() {
        return downloadedFile;
    }
}

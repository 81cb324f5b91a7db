package com.ralvilia.app.util;

import de.phleisch.app.itsucks.job.JobState;

import java.awt.Desktop;
import java.net.URI;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Opens the system browser and formats job values for display.
 */
public class BrowserUtils {

	private static final Log log = LogFactory.getLog(BrowserUtils.class);

	private static final String[] SIZE_UNITS = { "B", "KB", "MB", "GB", "TB" };

	private BrowserUtils() {
	}

	/**
	 * Opens an address in the system browser. Errors are logged, not thrown.
	 *
	 * @param url the address
	 */
	public static void openUrl(String url) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
			} else {
				new ProcessBuilder("xdg-open", url).start();
			}
		} catch (Exception e) {
			log.error("Cannot open " + url + " in the browser: " + e.getMessage());
		}
	}

	/**
	 * Gets the display label of a job state code.
	 *
	 * @param jobState state code of the job
	 * @return the label, "Unknown" for a code that is not a job state
	 */
	public static String getStateLabel(int jobState) {
		switch (jobState) {
		case JobState.OPEN:
			return "Open";
		case JobState.WAITING:
			return "Waiting";
		case JobState.ASSIGNED:
			return "Assigned";
		case JobState.CONNECTING:
			return "Connecting";
		case JobState.DOWNLOADING:
			return "Downloading";
		case JobState.FINISHED:
			return "Finished";
		case JobState.NOT_SAVED:
			return "Not saved";
		case JobState.SIZE_SKIPPED:
			return "Skipped (size)";
		case JobState.ERROR:
			return "Error";
		case JobState.HTTP_ERROR:
			return "HTTP error";
		case JobState.STOPPED:
			return "Stopped";
		default:
			return "Unknown";
		}
	}

	/**
	 * Formats a byte count, e.g. 512 gives "512 B" and 1536 gives "1.5 KB". A negative count
	 * means the size is unknown and gives "Unknown".
	 *
	 * @param bytes byte count
	 * @return the formatted size
	 */
	public static String formatBytes(long bytes) {
		if (bytes < 0) {
			return "Unknown";
		}
		if (bytes < 1024) {
			return bytes + " B";
		}
		double value = bytes;
		int unit = 0;
		while (value >= 1024 && unit < SIZE_UNITS.length - 1) {
			value /= 1024;
			unit++;
		}
		return String.format(Locale.US, "%.1f %s", value, SIZE_UNITS[unit]);
	}

	/**
	 * Formats a content length; same as {@link #formatBytes(long)}, so -1 gives "Unknown".
	 *
	 * @param contentLength content length in bytes, -1 when unknown
	 * @return the formatted size
	 */
	public static String formatSize(long contentLength) {
		return formatBytes(contentLength);
	}
}

package com.dradavex.util;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * URL helpers.
 */
public class UrlUtils {

	private UrlUtils() {
	}

	/**
	 * Creates a URL without a checked exception.
	 *
	 * @return the URL, or null when the text is not a well-formed URL
	 */
	public static URL newURLSilent(String url) {
		try {
			return new URL(url);
		} catch (MalformedURLException e) {
			return null;
		}
	}

	/**
	 * Gets the last segment of the URL path, e.g. "setup.jar" for
	 * "http://host/files/setup.jar?x=1".
	 */
	public static String getFileNameFromURL(URL url) {
		String path = url.getPath();
		return path.substring(path.lastIndexOf('/') + 1);
	}
}

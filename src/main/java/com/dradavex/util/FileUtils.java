package com.dradavex.util;

import java.io.File;

/**
 * File system helpers.
 */
public class FileUtils {

	private FileUtils() {
	}

	/**
	 * Same as {@link #directoryExists(File, boolean)} for a path.
	 */
	public static File directoryExists(String path, boolean create) {
		return directoryExists(new File(path), create);
	}

	/**
	 * Gets a directory, optionally creating it (with its parents) when it is missing.
	 *
	 * @param dir the directory
	 * @param create whether to create a missing directory
	 * @return the directory, or null when it does not exist (and could not be created)
	 */
	public static File directoryExists(File dir, boolean create) {
		if (!dir.isDirectory() && create) {
			dir.mkdirs();
		}
		return dir.isDirectory() ? dir : null;
	}
}

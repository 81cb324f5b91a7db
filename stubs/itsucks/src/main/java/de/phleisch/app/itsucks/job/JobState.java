// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.job;

/**
 * Job state codes.
 */
public final class JobState {

	public static final int OPEN = 1;
	public static final int WAITING = 51;
	public static final int ASSIGNED = 2;
	public static final int CONNECTING = 3;
	public static final int DOWNLOADING = 4;
	/** Downloaded (and saved when the rules allow it). */
	public static final int FINISHED = 50;
	/** Downloaded, but rejected by a save rule. */
	public static final int NOT_SAVED = 60;
	/** Skipped by the file size filter. */
	public static final int SIZE_SKIPPED = 61;
	/** I/O failure. */
	public static final int ERROR = 70;
	/** HTTP status 400 or above. */
	public static final int HTTP_ERROR = 71;
	/** Interrupted by a stop request. */
	public static final int STOPPED = 99;

	private JobState() {
	}
}

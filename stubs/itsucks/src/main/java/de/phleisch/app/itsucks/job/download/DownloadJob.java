// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.job.download;

import java.beans.PropertyChangeListener;
import java.io.File;

import de.phleisch.app.itsucks.job.Job;

/**
 * A job that downloads into a folder and reports its changes as property change events.
 */
public interface DownloadJob extends Job {

	/** The folder downloads are saved below. */
	File getSavePath();

	void addPropertyChangeListener(PropertyChangeListener listener);

	void removePropertyChangeListener(PropertyChangeListener listener);
}

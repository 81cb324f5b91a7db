// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.job;

import java.io.Serializable;

/**
 * A unit of work of the crawler. State codes are those of {@link JobState}.
 */
public interface Job extends Serializable {

	int getId();

	int getState();

	void setState(int state);

	int getPriority();

	/** Link depth from the root job (0 for a root job). */
	int getDepth();

	/** @return the job whose reply named this job, or null for a root job */
	Job getParent();
}

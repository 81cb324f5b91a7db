// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.event.impl;

/**
 * The event kinds of the crawler core: dispatcher events (category 200) and job manager events
 * (category 300). Types are unique across categories.
 */
public enum CoreEvents {

	EVENT_DISPATCHER_START(1001, 200),
	EVENT_DISPATCHER_FINISH(1002, 200),
	EVENT_DISPATCHER_PAUSE(1003, 200),
	EVENT_DISPATCHER_UNPAUSE(1004, 200),

	EVENT_JOBMANAGER_JOB_ADDED(3001, 300),
	EVENT_JOBMANAGER_JOB_CHANGED(3002, 300),
	EVENT_JOBMANAGER_JOB_REMOVED(3003, 300);

	private final int type;
	private final int category;

	CoreEvents(int type, int category) {
		this.type = type;
		this.category = category;
	}

	public int getType() {
		return type;
	}

	public int getCategory() {
		return category;
	}
}

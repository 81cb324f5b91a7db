// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import de.phleisch.app.itsucks.filter.JobRules;
import de.phleisch.app.itsucks.job.Job;

/**
 * A named set of root jobs plus the rules to crawl them with; the unit saved to and loaded from
 * a file.
 */
public class SerializableJobPackage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = UUID.randomUUID().toString();
	private String name;
	private final List<Job> jobs = new ArrayList<>();
	private final JobRules rules = new JobRules();

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** @return the live list of root jobs */
	public List<Job> getJobs() {
		return jobs;
	}

	public void addJob(Job job) {
		jobs.add(job);
	}

	/** Puts every job of the package into the given state. */
	public void resetToState(int state) {
		for (Job job : jobs) {
			job.setState(state);
		}
	}

	public JobRules getRules() {
		return rules;
	}
}

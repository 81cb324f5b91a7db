// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.filter;

import java.io.Serializable;

/**
 * The crawl rules of a job package; the dispatcher honours each of them. -1 means "no limit" for
 * the numeric limits.
 */
public class JobRules implements Serializable {

	private static final long serialVersionUID = 1L;

	private int maxRecursionDepth = -1;
	private int maxLinksToFollow = -1;
	private long timeLimitSeconds = -1;
	private String urlPrefix;
	private boolean limitToStartDomain;
	private String[] allowedHostNames = new String[0];
	private boolean saveNothing;
	private String[] saveToDiskFilters = new String[0];
	private boolean fileSizeFilterEnabled;
	private long fileSizeFrom = -1;
	private long fileSizeTo = -1;
	private boolean saveWithoutContentLength = true;
	private int maxConnections = 2;
	private int timeoutSeconds = 30;

	public int getMaxRecursionDepth() {
		return maxRecursionDepth;
	}

	public void setMaxRecursionDepth(int maxRecursionDepth) {
		this.maxRecursionDepth = maxRecursionDepth;
	}

	/** Maximum number of jobs created in a run, root jobs included. */
	public int getMaxLinksToFollow() {
		return maxLinksToFollow;
	}

	public void setMaxLinksToFollow(int maxLinksToFollow) {
		this.maxLinksToFollow = maxLinksToFollow;
	}

	public long getTimeLimitSeconds() {
		return timeLimitSeconds;
	}

	public void setTimeLimitSeconds(long timeLimitSeconds) {
		this.timeLimitSeconds = timeLimitSeconds;
	}

	/** @return the prefix every followed URL must start with, or null for none */
	public String getUrlPrefix() {
		return urlPrefix;
	}

	public void setUrlPrefix(String urlPrefix) {
		this.urlPrefix = urlPrefix;
	}

	/** Only URLs on the host of a root job are followed. */
	public boolean isLimitToStartDomain() {
		return limitToStartDomain;
	}

	public void setLimitToStartDomain(boolean limitToStartDomain) {
		this.limitToStartDomain = limitToStartDomain;
	}

	/** Host names allowed for followed URLs; empty means any host, blank rows are ignored. */
	public String[] getAllowedHostNames() {
		return allowedHostNames;
	}

	public void setAllowedHostNames(String[] allowedHostNames) {
		this.allowedHostNames = allowedHostNames;
	}

	public boolean isSaveNothing() {
		return saveNothing;
	}

	public void setSaveNothing(boolean saveNothing) {
		this.saveNothing = saveNothing;
	}

	/** Regular expressions searched in the URL; a file is saved when one matches. Empty saves all. */
	public String[] getSaveToDiskFilters() {
		return saveToDiskFilters;
	}

	public void setSaveToDiskFilters(String[] saveToDiskFilters) {
		this.saveToDiskFilters = saveToDiskFilters;
	}

	public boolean isFileSizeFilterEnabled() {
		return fileSizeFilterEnabled;
	}

	public void setFileSizeFilterEnabled(boolean fileSizeFilterEnabled) {
		this.fileSizeFilterEnabled = fileSizeFilterEnabled;
	}

	/** Lower size bound in bytes, -1 for none. */
	public long getFileSizeFrom() {
		return fileSizeFrom;
	}

	public void setFileSizeFrom(long fileSizeFrom) {
		this.fileSizeFrom = fileSizeFrom;
	}

	/** Upper size bound in bytes, -1 for none. */
	public long getFileSizeTo() {
		return fileSizeTo;
	}

	public void setFileSizeTo(long fileSizeTo) {
		this.fileSizeTo = fileSizeTo;
	}

	/** With the size filter on: whether a reply without Content-Length is saved. */
	public boolean isSaveWithoutContentLength() {
		return saveWithoutContentLength;
	}

	public void setSaveWithoutContentLength(boolean saveWithoutContentLength) {
		this.saveWithoutContentLength = saveWithoutContentLength;
	}

	/** Number of parallel downloads. */
	public int getMaxConnections() {
		return maxConnections;
	}

	public void setMaxConnections(int maxConnections) {
		this.maxConnections = maxConnections;
	}

	/** Connect and read timeout in seconds. */
	public int getTimeoutSeconds() {
		return timeoutSeconds;
	}

	public void setTimeoutSeconds(int timeoutSeconds) {
		this.timeoutSeconds = timeoutSeconds;
	}
}

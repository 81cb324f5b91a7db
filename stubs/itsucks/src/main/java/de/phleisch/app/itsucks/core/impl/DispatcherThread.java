// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.core.impl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.core.JobManager;
import de.phleisch.app.itsucks.event.EventManager;
import de.phleisch.app.itsucks.event.dispatcher.DispatcherEvent;
import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.filter.JobRules;
import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.JobState;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

/**
 * Crawls one job package. {@link #start()} returns at once: a coordinator thread fires START,
 * announces the jobs, lets <code>maxConnections</code> worker threads download the open jobs
 * (saving each under <code>&lt;save folder&gt;/&lt;host&gt;/&lt;path&gt;</code> and following the
 * links of HTML replies as the package rules allow) and fires FINISH when the jobs run out, the
 * time limit is reached or {@link #stop()} was called. {@link #reset()} stops a run still going so
 * that the next {@link #start()} begins another.
 */
public class DispatcherThread implements Dispatcher {

	private static final Logger log = Logger.getLogger(DispatcherThread.class.getName());

	private static final Pattern LINK = Pattern.compile(
			"\\b(?:href|src)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+))",
			Pattern.CASE_INSENSITIVE);
	private static final Pattern CHARSET = Pattern.compile("charset\\s*=\\s*\"?([^\\s;\"]+)", Pattern.CASE_INSENSITIVE);
	private static final long UPDATE_INTERVAL_MS = 100;

	private final SerializableJobPackage jobPackage;
	private final EventManager eventManager = new EventManager();
	private final JobManager jobManager = new JobManager(this, eventManager);
	private final Object lock = new Object();

	private volatile boolean running;
	private volatile boolean paused;
	private Run run;

	public DispatcherThread(SerializableJobPackage jobPackage) {
		this.jobPackage = jobPackage;
		for (Job job : jobPackage.getJobs()) {
			jobManager.addJob(job);
		}
	}

	public String getId() {
		return jobPackage.getId();
	}

	public boolean isRunning() {
		return running;
	}

	public boolean isPaused() {
		return paused;
	}

	public EventManager getEventManager() {
		return eventManager;
	}

	public JobManager getJobManager() {
		return jobManager;
	}

	/** @return the core dispatcher; this object itself */
	public Dispatcher getDispatcher() {
		return this;
	}

	public SerializableJobPackage getJobPackage() {
		return jobPackage;
	}

	/** Starts a run on its own threads and returns at once. */
	public void start() {
		Run next;
		synchronized (lock) {
			if (running) {
				log.warning("Dispatcher " + getId() + " cannot start: already running");
				return;
			}
			running = true;
			paused = false;
			next = new Run(run);
			run = next;
		}
		next.coordinator = new Thread(next::execute, "Dispatcher " + jobPackage.getName());
		next.coordinator.setDaemon(true);
		next.coordinator.start();
	}

	/** Asks the run to end; jobs in progress end as stopped and FINISH follows. Returns at once. */
	public void stop() {
		Run current;
		synchronized (lock) {
			current = run;
		}
		if (current != null) {
			current.requestStop();
		}
	}

	/** No new jobs are taken until {@link #unpause()}. */
	public void pause() {
		synchronized (lock) {
			if (!running || paused) {
				return;
			}
			paused = true;
		}
		eventManager.fireEvent(new DispatcherEvent(CoreEvents.EVENT_DISPATCHER_PAUSE, this));
	}

	public void unpause() {
		synchronized (lock) {
			if (!paused) {
				return;
			}
			paused = false;
			lock.notifyAll();
		}
		eventManager.fireEvent(new DispatcherEvent(CoreEvents.EVENT_DISPATCHER_UNPAUSE, this));
	}

	/** Readies the dispatcher for another run, keeping its jobs; a run still going is stopped. */
	public void reset() {
		Run current;
		synchronized (lock) {
			current = run;
			running = false;
			paused = false;
			lock.notifyAll();
		}
		if (current != null) {
			current.requestStop();
		}
	}

	/** Adds a job; the next run announces and queues it. */
	public void addJob(Job job) {
		jobManager.addJob(job);
	}

	/** One run: the state shared by the coordinator and the workers. Guarded by {@link #lock}. */
	private final class Run {

		private Run previous;
		private Thread coordinator;
		private final List<Thread> workers = new ArrayList<>();
		private final LinkedList<UrlDownloadJob> queue = new LinkedList<>();
		private final Set<String> seen = new HashSet<>();
		private final Set<String> rootHosts = new HashSet<>();
		private final Set<String> allowedHosts = new HashSet<>();
		private final List<Pattern> saveFilters = new ArrayList<>();
		private final Set<HttpURLConnection> connections = new HashSet<>();
		private JobRules rules;
		private int created;
		private int active;
		private volatile boolean stopped;

		Run(Run previous) {
			this.previous = previous;
		}

		void execute() {
			if (previous != null) {
				previous.requestStop();
				joinQuietly(previous.coordinator);
				previous = null;
			}
			rules = jobPackage.getRules();
			for (String host : rules.getAllowedHostNames()) {
				if (host != null && !host.trim().isEmpty()) {
					allowedHosts.add(host.trim().toLowerCase(Locale.ROOT));
				}
			}
			for (String filter : rules.getSaveToDiskFilters()) {
				if (filter != null && !filter.trim().isEmpty()) {
					try {
						saveFilters.add(Pattern.compile(filter.trim()));
					} catch (PatternSyntaxException e) {
						log.warning("Save filter ignored, not a regular expression: " + filter);
					}
				}
			}

			eventManager.fireEvent(new DispatcherEvent(CoreEvents.EVENT_DISPATCHER_START, DispatcherThread.this));

			List<Job> jobs;
			synchronized (jobManager.getJobList()) {
				jobs = new ArrayList<>(jobManager.getJobList());
			}
			for (Job job : jobs) {
				if (job.getState() != JobState.OPEN && job.getState() != JobState.WAITING) {
					job.setState(JobState.OPEN);
				}
				jobManager.announce(job);
				if (job instanceof UrlDownloadJob) {
					URL url = ((UrlDownloadJob) job).getUrl();
					synchronized (lock) {
						seen.add(key(url));
						rootHosts.add(url.getHost().toLowerCase(Locale.ROOT));
						created++;
						queue.add((UrlDownloadJob) job);
					}
				}
			}

			long deadline = rules.getTimeLimitSeconds() > 0
					? System.currentTimeMillis() + rules.getTimeLimitSeconds() * 1000L : 0;
			int count = Math.max(1, rules.getMaxConnections());
			for (int i = 1; i <= count; i++) {
				Thread worker = new Thread(this::work, coordinator.getName() + " worker " + i);
				worker.setDaemon(true);
				workers.add(worker);
				worker.start();
			}

			boolean timeUp = false;
			synchronized (lock) {
				while (!stopped && !(queue.isEmpty() && active == 0)) {
					long wait = 0;
					if (deadline > 0) {
						wait = deadline - System.currentTimeMillis();
						if (wait <= 0) {
							timeUp = true;
							break;
						}
					}
					waitQuietly(wait);
				}
			}
			if (timeUp) {
				log.info("Time limit reached, dispatcher " + getId() + " stops.");
				requestStop();
			}
			for (Thread worker : workers) {
				joinQuietly(worker);
			}
			synchronized (lock) {
				if (run == this) {
					running = false;
					paused = false;
				}
			}
			eventManager.fireEvent(new DispatcherEvent(CoreEvents.EVENT_DISPATCHER_FINISH, DispatcherThread.this));
		}

		void requestStop() {
			List<HttpURLConnection> open;
			synchronized (lock) {
				stopped = true;
				lock.notifyAll();
				open = new ArrayList<>(connections);
			}
			for (HttpURLConnection connection : open) {
				connection.disconnect();
			}
		}

		private void work() {
			while (true) {
				UrlDownloadJob job;
				synchronized (lock) {
					while (true) {
						if (stopped || (queue.isEmpty() && active == 0)) {
							lock.notifyAll();
							return;
						}
						if (!paused && !queue.isEmpty()) {
							job = queue.removeFirst();
							active++;
							break;
						}
						waitQuietly(0);
					}
				}
				try {
					process(job);
				} catch (RuntimeException | Error e) {
					log.log(Level.WARNING, "Job " + job + " failed", e);
				} finally {
					synchronized (lock) {
						active--;
						lock.notifyAll();
					}
				}
			}
		}

		private void process(UrlDownloadJob job) {
			HttpURLConnection connection = null;
			File target = null;
			boolean consumed = false;
			try {
				job.setFileLocation(null);
				job.setMetadata(null);
				job.setBytesDownloaded(-1);
				job.setProgress(-1f);
				job.setState(JobState.ASSIGNED);
				if (stopped) {
					job.setState(JobState.STOPPED);
					return;
				}
				job.setState(JobState.CONNECTING);
				URLConnection urlConnection = job.getUrl().openConnection();
				if (!(urlConnection instanceof HttpURLConnection)) {
					log.warning("Not an HTTP URL: " + job.getUrl());
					job.setState(JobState.ERROR);
					return;
				}
				connection = (HttpURLConnection) urlConnection;
				synchronized (lock) {
					connections.add(connection);
				}
				int timeout = Math.max(0, rules.getTimeoutSeconds()) * 1000;
				connection.setConnectTimeout(timeout);
				connection.setReadTimeout(timeout);
				connection.setInstanceFollowRedirects(false);
				int code = connection.getResponseCode();
				HttpMetadata metadata = readMetadata(connection, code);
				job.setMetadata(metadata);

				if (code >= 400) {
					job.setState(JobState.HTTP_ERROR);
					return;
				}
				if (code >= 300) {
					String location = connection.getHeaderField("Location");
					if (location != null) {
						addChild(job, resolve(connection.getURL(), location));
					}
					job.setState(JobState.FINISHED);
					return;
				}

				long length = metadata.getContentLength();
				boolean html = isHtml(metadata.getContentType());
				int rejectedState = 0;
				if (rules.isFileSizeFilterEnabled() && (length >= 0
						? (rules.getFileSizeFrom() >= 0 && length < rules.getFileSizeFrom())
								|| (rules.getFileSizeTo() >= 0 && length > rules.getFileSizeTo())
						: !rules.isSaveWithoutContentLength())) {
					rejectedState = JobState.SIZE_SKIPPED;
				}
				if (rejectedState == 0 && !isSaveAllowed(job.getUrl())) {
					rejectedState = JobState.NOT_SAVED;
				}
				if (rejectedState != 0 && !html) {
					job.setState(rejectedState);
					return;
				}
				if (stopped) {
					job.setState(JobState.STOPPED);
					return;
				}

				job.setState(JobState.DOWNLOADING);
				if (rejectedState == 0) {
					target = targetFile(job);
					File folder = target.getParentFile();
					if (!folder.isDirectory() && !folder.mkdirs()) {
						throw new IOException("Cannot create the folder " + folder);
					}
				}
				ByteArrayOutputStream page = html ? new ByteArrayOutputStream() : null;
				job.setBytesDownloaded(0);
				job.setProgress(length > 0 ? 0f : -1f);
				try (InputStream in = connection.getInputStream();
						OutputStream out = target == null ? null : new FileOutputStream(target)) {
					byte[] buffer = new byte[16384];
					long bytes = 0;
					long lastUpdate = System.currentTimeMillis();
					int read;
					while ((read = in.read(buffer)) != -1) {
						if (stopped) {
							throw new IOException("stopped");
						}
						if (out != null) {
							out.write(buffer, 0, read);
						}
						if (page != null) {
							page.write(buffer, 0, read);
						}
						bytes += read;
						long now = System.currentTimeMillis();
						if (now - lastUpdate >= UPDATE_INTERVAL_MS) {
							lastUpdate = now;
							job.setBytesDownloaded(bytes);
							if (length > 0) {
								job.setProgress(Math.min(1f, (float) bytes / length));
							}
						}
					}
					consumed = true;
					job.setBytesDownloaded(bytes);
					job.setProgress(1f);
				}
				if (target != null) {
					job.setFileLocation(target.getPath());
				}
				if (page != null) {
					Charset charset = charsetOf(metadata.getEncoding());
					for (URL link : extractLinks(new String(page.toByteArray(), charset), connection.getURL())) {
						addChild(job, link);
					}
				}
				job.setState(rejectedState == 0 ? JobState.FINISHED : rejectedState);
			} catch (IOException | RuntimeException e) {
				if (target != null && !consumed) {
					target.delete();
				}
				if (stopped) {
					job.setState(JobState.STOPPED);
				} else {
					log.warning("Download of " + job.getUrl() + " failed: " + e);
					job.setState(JobState.ERROR);
				}
			} finally {
				if (connection != null) {
					synchronized (lock) {
						connections.remove(connection);
					}
					if (!consumed) {
						connection.disconnect();
					}
				}
			}
		}

		/** Creates a child job for a link when the rules allow it and the URL is new in this run. */
		private void addChild(UrlDownloadJob parent, URL url) {
			if (url == null) {
				return;
			}
			int depth = parent.getDepth() + 1;
			UrlDownloadJob child;
			synchronized (lock) {
				if (stopped || (rules.getMaxRecursionDepth() >= 0 && depth > rules.getMaxRecursionDepth())
						|| !isFollowAllowed(url) || seen.contains(key(url))
						|| (rules.getMaxLinksToFollow() >= 0 && created >= rules.getMaxLinksToFollow())) {
					return;
				}
				seen.add(key(url));
				created++;
				child = new UrlDownloadJob(url, parent.getSavePath());
				child.setDepth(depth);
				child.setParent(parent);
			}
			jobManager.addJob(child);
			jobManager.announce(child);
			synchronized (lock) {
				queue.add(child);
				lock.notifyAll();
			}
		}

		private boolean isFollowAllowed(URL url) {
			String prefix = rules.getUrlPrefix();
			if (prefix != null && !prefix.trim().isEmpty() && !url.toString().startsWith(prefix.trim())) {
				return false;
			}
			String host = url.getHost().toLowerCase(Locale.ROOT);
			if (rules.isLimitToStartDomain() && !rootHosts.contains(host)) {
				return false;
			}
			return allowedHosts.isEmpty() || allowedHosts.contains(host);
		}

		private boolean isSaveAllowed(URL url) {
			if (rules.isSaveNothing()) {
				return false;
			}
			if (saveFilters.isEmpty()) {
				return true;
			}
			for (Pattern filter : saveFilters) {
				if (filter.matcher(url.toString()).find()) {
					return true;
				}
			}
			return false;
		}

		private void waitQuietly(long millis) {
			try {
				lock.wait(millis);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				stopped = true;
			}
		}
	}

	private static void joinQuietly(Thread thread) {
		if (thread == null) {
			return;
		}
		try {
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static HttpMetadata readMetadata(HttpURLConnection connection, int code) throws IOException {
		HttpMetadata metadata = new HttpMetadata();
		metadata.setStatusCode(code);
		metadata.setStatusText(connection.getResponseMessage());
		metadata.setStatus(connection.getHeaderField(0));
		Map<String, String[]> headers = new LinkedHashMap<>();
		for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
			if (header.getKey() != null) {
				headers.put(header.getKey(), header.getValue().toArray(new String[0]));
			}
		}
		metadata.setReplyHeaders(headers);
		String contentType = connection.getContentType();
		metadata.setContentType(contentType);
		if (contentType != null) {
			Matcher matcher = CHARSET.matcher(contentType);
			if (matcher.find()) {
				metadata.setEncoding(matcher.group(1));
			}
		}
		metadata.setContentLength(connection.getContentLengthLong());
		return metadata;
	}

	private static boolean isHtml(String contentType) {
		if (contentType == null) {
			return false;
		}
		String type = contentType.toLowerCase(Locale.ROOT);
		return type.startsWith("text/html") || type.startsWith("application/xhtml+xml");
	}

	private static Charset charsetOf(String encoding) {
		try {
			if (encoding != null) {
				return Charset.forName(encoding);
			}
		} catch (RuntimeException e) {
			log.fine("Unknown charset " + encoding);
		}
		return StandardCharsets.UTF_8;
	}

	/** The href and src targets of a page, resolved against the page URL. */
	private static List<URL> extractLinks(String page, URL base) {
		List<URL> links = new ArrayList<>();
		Matcher matcher = LINK.matcher(page);
		while (matcher.find()) {
			String link = matcher.group(1) != null ? matcher.group(1)
					: matcher.group(2) != null ? matcher.group(2) : matcher.group(3);
			URL url = resolve(base, link.replace("&amp;", "&"));
			if (url != null) {
				links.add(url);
			}
		}
		return links;
	}

	/** @return the key of a URL in the seen set: an empty path counts as "/" */
	private static String key(URL url) {
		return url.getPath().isEmpty() ? url.getProtocol() + "://" + url.getAuthority() + "/"
				+ (url.getQuery() == null ? "" : "?" + url.getQuery()) : url.toString();
	}

	/** @return the absolute http(s) URL without fragment, or null */
	private static URL resolve(URL base, String link) {
		String trimmed = link.trim();
		if (trimmed.isEmpty() || trimmed.startsWith("#")) {
			return null;
		}
		try {
			String url = new URL(base, trimmed).toString();
			int hash = url.indexOf('#');
			URL resolved = new URL(hash < 0 ? url : url.substring(0, hash));
			String protocol = resolved.getProtocol();
			boolean web = "http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol);
			return web && !resolved.getHost().isEmpty() ? resolved : null;
		} catch (MalformedURLException e) {
			return null;
		}
	}

	/** <code>&lt;save folder&gt;/&lt;host&gt;/&lt;path&gt;</code>; a folder path gets index.html. */
	private static File targetFile(UrlDownloadJob job) {
		URL url = job.getUrl();
		File file = new File(job.getSavePath(), safeName(url.getHost()));
		String path = url.getPath();
		if (path.isEmpty() || path.endsWith("/")) {
			path += "index.html";
		}
		String[] segments = path.split("/");
		String last = null;
		for (String segment : segments) {
			if (segment.isEmpty()) {
				continue;
			}
			if (last != null) {
				file = new File(file, safeName(last));
			}
			last = segment;
		}
		String name = last;
		if (url.getQuery() != null) {
			name += "_" + url.getQuery();
		}
		return new File(file, safeName(name));
	}

	private static String safeName(String name) {
		return name.replaceAll("[\\\\/:*?\"<>|\\x00-\\x1f]", "_");
	}
}

// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.job.download.impl;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URL;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.JobState;
import de.phleisch.app.itsucks.job.download.DownloadJob;

/**
 * Downloads one URL into a save folder. Every change fires a property change event whose source
 * is the job; "State" carries Integer state codes. Listeners and download progress are not
 * serialized.
 */
public class UrlDownloadJob implements DownloadJob {

	private static final long serialVersionUID = 1L;
	private static final Logger log = Logger.getLogger(UrlDownloadJob.class.getName());

	private int id;
	private volatile int state = JobState.OPEN;
	private int priority;
	private int depth;
	private Job parent;
	private URL url;
	private File savePath;

	private transient volatile float progress = -1;
	private transient volatile long bytesDownloaded = -1;
	private transient volatile Object metadata;
	private transient volatile String fileLocation;
	private transient List<PropertyChangeListener> listeners = new CopyOnWriteArrayList<>();

	public UrlDownloadJob(URL url, File savePath) {
		this.url = url;
		this.savePath = savePath;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		int old;
		synchronized (this) {
			old = this.state;
			this.state = state;
		}
		fire("State", Integer.valueOf(old), Integer.valueOf(state));
	}

	public int getPriority() {
		return priority;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public Job getParent() {
		return parent;
	}

	public void setParent(Job parent) {
		this.parent = parent;
	}

	public URL getUrl() {
		return url;
	}

	public void setUrl(URL url) {
		this.url = url;
	}

	public File getSavePath() {
		return savePath;
	}

	public void setSavePath(File savePath) {
		this.savePath = savePath;
	}

	/** @return the downloaded fraction 0..1, negative when unknown */
	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		float old = this.progress;
		this.progress = progress;
		fire("Progress", Float.valueOf(old), Float.valueOf(progress));
	}

	/** @return the bytes read so far, negative when unknown */
	public long getBytesDownloaded() {
		return bytesDownloaded;
	}

	public void setBytesDownloaded(long bytesDownloaded) {
		long old = this.bytesDownloaded;
		this.bytesDownloaded = bytesDownloaded;
		fire("BytesDownloaded", Long.valueOf(old), Long.valueOf(bytesDownloaded));
	}

	/** @return the HttpMetadata of the last reply, or null before a reply */
	public Object getMetadata() {
		return metadata;
	}

	public void setMetadata(Object metadata) {
		Object old = this.metadata;
		this.metadata = metadata;
		fire("Metadata", old, metadata);
	}

	/** @return the path of the saved file, or null when nothing was saved */
	public String getFileLocation() {
		return fileLocation;
	}

	public void setFileLocation(String fileLocation) {
		String old = this.fileLocation;
		this.fileLocation = fileLocation;
		fire("FileLocation", old, fileLocation);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.add(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.remove(listener);
	}

	private void fire(String property, Object oldValue, Object newValue) {
		if (Objects.equals(oldValue, newValue)) {
			return;
		}
		PropertyChangeEvent event = new PropertyChangeEvent(this, property, oldValue, newValue);
		for (PropertyChangeListener listener : listeners) {
			try {
				listener.propertyChange(event);
			} catch (RuntimeException | Error e) {
				log.log(Level.WARNING, "Listener " + listener + " failed on " + property + " of job " + id, e);
			}
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		progress = -1;
		bytesDownloaded = -1;
		listeners = new CopyOnWriteArrayList<>();
	}

	@Override
	public String toString() {
		return "UrlDownloadJob[" + id + ", " + url + ", state " + state + "]";
	}
}

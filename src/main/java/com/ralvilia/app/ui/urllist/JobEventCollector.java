/*
 * Funnels job changes from any thread into one queue and applies them to the model's job list in
 * batches on the Swing thread. Callers use the enqueue methods, and each listed job reports its
 * property changes here as CHANGE events. A daemon thread sleeps EVENT_INTERVAL_MS, then blocks in
 * invokeAndWait while processEvents drains the queue, so list edits and row events follow queue
 * order. removeAllNow instead empties the list at once on the caller's thread, and start may be
 * called only once, since a Thread cannot be restarted.
 */
package com.ralvilia.app.ui.urllist;

import de.phleisch.app.itsucks.job.download.DownloadJob;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

import javax.swing.SwingUtilities;

class JobEventCollector implements PropertyChangeListener,  Runnable {
	
	private Thread thread;
	
	private BlockingDeque<JobEvent> eventQueue;
	
	/**
	 * Volatile because stop runs on another thread; the loop sees it only after its current sleep
	 * and batch, as nothing interrupts the thread.
	 */
	private volatile boolean stopped;
	
	final JobTableModel jobModel;
	
	public JobEventCollector(JobTableModel jobModel) {
		super();
		
		this.jobModel = jobModel;
		
		eventQueue = new LinkedBlockingDeque<JobEvent>();
		
		thread = new Thread(this);
		thread.setName("GUI Event Collector");
		thread.setDaemon(true);
	}

	
	public void start() {
		stopped = false;
		thread.start();
	}
	
	public void stop() {
		stopped = true;
	}
	
	
	/**
	 * Every property change becomes a CHANGE event on the firing thread; the source is cast, so it
	 * must be a UrlDownloadJob.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		UrlDownloadJob job = (UrlDownloadJob) evt.getSource();

		eventQueue.add(
				new JobEvent(
						JobEventType.CHANGE, job));
	}
	
	public void enqueueAdd(UrlDownloadJob job) {
		eventQueue.add(
				new JobEvent(
						JobEventType.ADD, job));
	}
	
	public void enqueueRemove(UrlDownloadJob job) {
		eventQueue.add(
				new JobEvent(
						JobEventType.REMOVE, job));
	}
	
	/**
	 * Queued like the rest, so events already ahead of it still apply before the list is emptied.
	 */
	public void enqueueClear() {
		eventQueue.add(
				new JobEvent(
						JobEventType.CLEAR, null));
	}
	
	/**
	 * Empties the list now on the calling thread and drops every pending event, pending ADDs
	 * included, so those jobs get neither a row nor this listener. With 3 rows one delete event
	 * covers rows 0 to 2; with none, nothing fires.
	 */
	public void removeAllNow() {
		
		for (DownloadJob job : (List<DownloadJob>)jobModel.jobs) {
			job.removePropertyChangeListener(jobModel.eventCollector);
		}
		
		int rowCount = jobModel.jobs.size();
		jobModel.jobs.clear();
		eventQueue.clear();
		if (rowCount > 0) {
			jobModel.fireTableRowsDeleted(0, rowCount - 1);
		}
	}
	
	public void run() {
		
		Runnable eventProcessor = new EventProcessorTask(this);
		
		while(!stopped) {
			
			// collect events for a while before handing them to the Swing thread
			try {
				Thread.sleep(JobTableModel.EVENT_INTERVAL_MS);
			} catch (InterruptedException e1) {
				// ignore
			}
			
			try {
				// Blocks until the batch is done on the Swing thread. An exception thrown while
				// processing is logged, and the loop carries on.
				SwingUtilities.invokeAndWait(eventProcessor);
			} catch (InterruptedException e) {
				JobTableModel.log.warn("Interrupted while processing events ", e);
			} catch (InvocationTargetException e) {
				JobTableModel.log.error("Error while processing events ", e.getCause());
			}
		}
	}
	

	/**
	 * Polls until the queue is empty, so events added while a batch runs join that batch.
	 */
	final void processEvents() {
		
		JobEvent event;
		
		// Jobs already repainted in this batch: three CHANGE events for one job in one batch fire
		// a single row update.
		Set updatableJobs = new HashSet(); 
		
		while((event = eventQueue.pollFirst()) != null) {
			
			UrlDownloadJob job = event.getJob();
			
			switch(event.getType()) {
			
				case CHANGE:
					if (!updatableJobs.contains(job)) {
						updatableJobs.add(job);
						
						int jobPos = jobModel.jobs.indexOf(job);
						// A job not in the list, such as one already removed, fires nothing.
						if (jobPos > -1) {
							jobModel.fireTableRowsUpdated(jobPos, jobPos);
						}
					}
					break;
					
				case ADD:
					// The job is appended, so with 4 jobs listed it lands at row 4 and rows 4 to 4
					// are reported as inserted.
					jobModel.jobs.add(job);
					int newRow = jobModel.jobs.size()-1;
					
					// Listening starts only once the job has a row, so its CHANGE events find it
					// by indexOf.
					job.addPropertyChangeListener(jobModel.eventCollector);
					jobModel.fireTableRowsInserted(newRow, newRow);
					break;
					
				case REMOVE:
					int jobPos = jobModel.jobs.indexOf(job);
					// Throwing here ends the batch: invokeAndWait wraps the exception, run logs
					// it, and the events still queued wait for the next pass.
					if (jobPos < 0) {
						throw new IllegalStateException();
					}

					job.removePropertyChangeListener(jobModel.eventCollector);
					jobModel.jobs.remove(jobPos);
					jobModel.fireTableRowsDeleted(jobPos, jobPos);
					break;
					
				case CLEAR:
					for (DownloadJob clearedJob : (List<DownloadJob>)jobModel.jobs) {
						clearedJob.removePropertyChangeListener(jobModel.eventCollector);
					}
					
					int rowCount = jobModel.jobs.size();
					jobModel.jobs.clear();
					// Events queued behind the clear stay: a run started right after clearing (Start
					// clears on the Swing thread, before this batch can run) queues its first jobs there.
					if (rowCount > 0) {
						jobModel.fireTableRowsDeleted(0, rowCount - 1);
					}
					
					break;
			}
		}
	}

}

package com.dradavex.darcy.core.job.statistics;

import com.dradavex.darcy.core.util.db.DBManager;
import com.ralvilia.app.tracking.DownloadTracker;
import com.ralvilia.app.util.DispatcherManager;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.core.impl.DispatcherList.DispatcherListEvent;
import de.phleisch.app.itsucks.core.impl.DispatcherThread;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.dispatcher.DispatcherEvent;
import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.JobState;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.job.event.JobChangedEvent;
import de.phleisch.app.itsucks.job.event.JobEvent;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Follows the events of every dispatcher and keeps the live statistics of the running job
 * package. It observes each new dispatcher before the main frame does, so a run's row is stored
 * (DBManager) before the run's FINISH event reaches the frame.
 */
public class StatisticsMonitor implements EventObserver {

    private static StatisticsMonitor instance = null;

    /** Statistics of the running (or last) run; null before the first run. */
    private volatile JobPackageStatistics statistics = null;
    /** Dispatcher of the running run, null when idle. */
    private Dispatcher running = null;
    /** Jobs of the running run, counted once each in the total. */
    private final Set<Job> jobs = Collections.newSetFromMap(new IdentityHashMap<Job, Boolean>());

    private StatisticsMonitor() {
    }

    /**
     * Creates the monitor and registers it for new dispatchers; repeated calls do nothing.
     */
    public static synchronized void init() {
        if (instance != null) {
            return;
        }
        instance = new StatisticsMonitor();
        DispatcherManager.registerObserver(instance);
    }

    public static StatisticsMonitor getInstance() {
        return instance;
    }

    public JobPackageStatistics getJobPackageStatistics() {
        return statistics;
    }

    public synchronized void processEvent(Event event) {
        if (event instanceof DispatcherListEvent) {
            // Type 1: a new dispatcher; follow its events.
            if (event.getType() == 1) {
                ((DispatcherListEvent) event).getDispatcher().getEventManager().registerObserver(this);
            }
            return;
        }
        if (!(event instanceof DispatcherEvent)) {
            return;
        }
        Dispatcher dispatcher = ((DispatcherEvent) event).getDispatcher();
        int type = event.getType();
        if (type == CoreEvents.EVENT_DISPATCHER_START.getType()
                && event.getCategory() == CoreEvents.EVENT_DISPATCHER_START.getCategory()) {
            startRun(dispatcher);
        } else if (dispatcher != running) {
            return;
        } else if (type == CoreEvents.EVENT_DISPATCHER_FINISH.getType()
                && event.getCategory() == CoreEvents.EVENT_DISPATCHER_FINISH.getCategory()) {
            finishRun();
        } else if (event instanceof JobEvent) {
            onJobEvent((JobEvent) event);
        }
    }

    private void startRun(Dispatcher dispatcher) {
        // One object serves every run, so a panel bound to it by the job events a re-run's reset
        // fires before START still follows this run (each run's row is already in the database).
        JobPackageStatistics stats = statistics == null ? new JobPackageStatistics() : statistics;
        stats.setEndTime(0);
        stats.setTotalUrls(0);
        stats.setFinished(0);
        stats.setNotSaved(0);
        stats.setSkipped(0);
        stats.setErrors(0);
        stats.setStopped(0);
        stats.setJobPackageId(dispatcher.getId());
        stats.setJobPackageName(dispatcher instanceof DispatcherThread
                ? ((DispatcherThread) dispatcher).getJobPackage().getName() : dispatcher.getId());
        stats.setStartTime(System.currentTimeMillis());
        stats.setBytesDownloaded(DownloadTracker.getInstance().getBytesDownloaded());
        jobs.clear();
        running = dispatcher;
        statistics = stats;
        // Jobs added before the start (the package's own jobs) belong to this run too; they are
        // counted by state once they end in this run.
        for (Job job : new ArrayList<Job>(dispatcher.getJobManager().getJobList())) {
            if (jobs.add(job)) {
                stats.setTotalUrls(stats.getTotalUrls() + 1);
            }
        }
    }

    private void onJobEvent(JobEvent event) {
        Job job = event.getJob();
        if (event.getType() == CoreEvents.EVENT_JOBMANAGER_JOB_ADDED.getType()) {
            if (jobs.add(job)) {
                statistics.setTotalUrls(statistics.getTotalUrls() + 1);
            }
        } else if (event instanceof JobChangedEvent) {
            PropertyChangeEvent change = ((JobChangedEvent) event).getPropertyChangeEvent();
            if (change == null || !"State".equals(change.getPropertyName())) {
                return;
            }
            if (count((Integer) change.getNewValue())) {
                // The job has ended: add what it downloaded to this run's total.
                statistics.setBytesDownloaded(DownloadTracker.getInstance().addBytes(
                        job instanceof UrlDownloadJob ? ((UrlDownloadJob) job).getBytesDownloaded() : 0));
            }
        }
    }

    /**
     * Counts a job that has reached state; false when state is not an end state.
     */
    private boolean count(int state) {
        JobPackageStatistics stats = statistics;
        switch (state) {
            case JobState.FINISHED:
                stats.setFinished(stats.getFinished() + 1);
                return true;
            case JobState.NOT_SAVED:
                stats.setNotSaved(stats.getNotSaved() + 1);
                return true;
            case JobState.SIZE_SKIPPED:
                stats.setSkipped(stats.getSkipped() + 1);
                return true;
            case JobState.ERROR:
            case JobState.HTTP_ERROR:
                stats.setErrors(stats.getErrors() + 1);
                return true;
            case JobState.STOPPED:
                stats.setStopped(stats.getStopped() + 1);
                return true;
            default:
                return false;
        }
    }

    private void finishRun() {
        statistics.setEndTime(System.currentTimeMillis());
        running = null;
        jobs.clear();
        DBManager.saveJPStatistics(statistics);
    }
}

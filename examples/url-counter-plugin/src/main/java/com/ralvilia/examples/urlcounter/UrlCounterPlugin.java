package com.ralvilia.examples.urlcounter;

import com.ralvilia.core.plugin.AbstractPlugin;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Example plugin: counts the URLs (JOB_ADDED events) of each run of a job package, shows the count
 * in the statistics side panel and a job's result in a details tab and in the Results column.
 */
public class UrlCounterPlugin extends AbstractPlugin {

    private static Log log = LogFactory.getLog(UrlCounterPlugin.class);

    /** URLs found in the current or last run, by job package id. */
    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<String, AtomicInteger>();

    @Override
    public void applicationStart() {
        log.info("URL counter plugin ready");
    }

    @Override
    public void registerObservers(final Dispatcher dispatcher) {
        dispatcher.getEventManager().registerObserver(new EventObserver() {
            public void processEvent(Event event) {
                if (event.getType() == CoreEvents.EVENT_DISPATCHER_START.getType()
                        && event.getCategory() == CoreEvents.EVENT_DISPATCHER_START.getCategory()) {
                    counter(dispatcher.getId()).set(0);
                } else if (event.getType() == CoreEvents.EVENT_JOBMANAGER_JOB_ADDED.getType()
                        && event.getCategory() == CoreEvents.EVENT_JOBMANAGER_JOB_ADDED.getCategory()) {
                    counter(dispatcher.getId()).incrementAndGet();
                }
            }
        });
    }

    int getCount(String jobPackageId) {
        return jobPackageId == null ? 0 : counter(jobPackageId).get();
    }

    private AtomicInteger counter(String jobPackageId) {
        return counts.computeIfAbsent(jobPackageId, id -> new AtomicInteger());
    }

    /**
     * A new panel for each package tab.
     */
    @Override
    public Object getUiComponent(UiComponent component) {
        switch (component) {
            case OVERALL_PANEL:
                return new UrlCountPanel(this);
            case DETAILS_PANEL:
                return new JobResultPanel(this);
            default:
                return null;
        }
    }

    /**
     * The reply's status and type, e.g. "200 text/html"; null before the reply.
     */
    @Override
    public String getProcessResultString(UrlDownloadJob job) {
        Object metadata = job.getMetadata();
        if (!(metadata instanceof HttpMetadata)) {
            return null;
        }
        HttpMetadata http = (HttpMetadata) metadata;
        return http.getStatusCode() + (http.getContentType() == null ? "" : " " + http.getContentType());
    }
}

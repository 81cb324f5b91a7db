package com.ralvilia.app.util;

import de.phleisch.app.itsucks.core.impl.DispatcherList;
import de.phleisch.app.itsucks.core.impl.DispatcherThread;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps the application's dispatchers in one DispatcherList and tracks the one that runs now.
 * Only one package runs at a time: the current dispatcher is set when it is created or started and
 * cleared when its FINISH event arrives. Dispatchers stay in the list after they finish, so their
 * tabs keep them for the next start.
 */
public class DispatcherManager {

    private static Log log = LogFactory.getLog(DispatcherManager.class);

    private static DispatcherManager instance = null;

    private final DispatcherList dispatcherList = new DispatcherList();

    private volatile DispatcherThread currentDispatcher = null;

    private DispatcherManager() {
    }

    /**
     * Starts up the singleton; repeated calls keep the first instance.
     */
    public static synchronized void start() {
        if (instance == null) {
            instance = new DispatcherManager();
        }
    }

    /**
     * Observers registered before start() (statistics) are kept, so the instance is created on
     * first use.
     */
    public static DispatcherManager getInstance() {
        start();
        return instance;
    }

    /**
     * The observer receives the list's DispatcherListEvents: type 1 when a dispatcher is added.
     */
    public static void registerObserver(EventObserver observer) {
        getInstance().dispatcherList.registerObserver(observer);
    }

    /**
     * True when no dispatcher runs.
     */
    public boolean isAvailable() {
        return currentDispatcher == null;
    }

    public DispatcherThread getCurrentDispatcher() {
        return currentDispatcher;
    }

    /**
     * Creates a dispatcher for the package (its id is the package id), makes it current and adds
     * it to the list, which tells the registered observers.
     */
    public DispatcherThread createDispatcher(SerializableJobPackage jobPackage) {
        final DispatcherThread dispatcher = new DispatcherThread(jobPackage);
        // Registered before the list observers see the dispatcher, so the current dispatcher is
        // cleared before any of their observers gets FINISH.
        dispatcher.getEventManager().registerObserver(new EventObserver() {
            public void processEvent(Event event) {
                if (event.getCategory() == CoreEvents.EVENT_DISPATCHER_FINISH.getCategory()
                        && event.getType() == CoreEvents.EVENT_DISPATCHER_FINISH.getType()) {
                    finished(dispatcher);
                }
            }
        });
        currentDispatcher = dispatcher;
        int id = dispatcherList.addDispatcher(dispatcher);
        log.debug("Dispatcher " + id + " created for Job Package " + jobPackage.getId());
        return dispatcher;
    }

    public void startDispatcher(DispatcherThread dispatcher) {
        if (dispatcher == null) {
            log.error("No dispatcher to start.");
            return;
        }
        currentDispatcher = dispatcher;
        dispatcher.start();
    }

    /**
     * Asks the dispatcher to stop; it stays current until its FINISH event.
     */
    public void stopDispatcher(DispatcherThread dispatcher) {
        if (dispatcher != null) {
            dispatcher.stop();
        }
    }

    private synchronized void finished(DispatcherThread dispatcher) {
        if (currentDispatcher == dispatcher) {
            currentDispatcher = null;
        }
    }
}

package com.ralvilia.app.util;

import de.phleisch.app.itsucks.core.Dispatcher;

/**
 * Application-wide access to the running dispatcher.
 */
public class AppContext {

    private static final AppContext instance = new AppContext();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * The running dispatcher, or null when none runs.
     */
    public Dispatcher getDispatcher() {
        return DispatcherManager.getInstance().getCurrentDispatcher();
    }
}

package com.ralvilia.app.action.listener;

import de.phleisch.app.itsucks.core.Dispatcher;

/**
 * Receives only the dispatcher; a listener that also needs the run state implements
 * StateDispatcherListener.
 */
public interface DispatcherListener
{

    /**
     * Called with a {@link Dispatcher}.
     * 
     * @param dispatcher
     */
    void onDispatcher(Dispatcher dispatcher);

}

package com.ralvilia.app.action.listener;

import com.ralvilia.app.action.RunState;
import de.phleisch.app.itsucks.core.Dispatcher;

/**
 * Passes the new RunState, START or STOP, with the dispatcher whose state changed.
 */
public interface StateDispatcherListener
{

    /**
     * Called if a dispatcher state has changed.
     * 
     * @param state
     * @param dispatcher
     */
    void onStateDispatch(RunState state, Dispatcher dispatcher);

}

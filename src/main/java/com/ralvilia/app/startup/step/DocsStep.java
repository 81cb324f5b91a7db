/*
 * Initialises the help linker and wraps any exception it throws in a StartupException.
 */
package com.ralvilia.app.startup.step;

import com.ralvilia.app.startup.StartupException;
import com.ralvilia.app.startup.StartupStep;
import com.ralvilia.app.ui.common.help.HelpLinker;

public class DocsStep extends StartupStep {

    public DocsStep(String name) {
        super(name);
    }

    @Override
    public void run() throws StartupException {
        try {
            HelpLinker.init();
        } catch (Exception e) {
            // Passing false makes isFatal return false for this failure, with the original
            // exception kept as the cause.
            throw new StartupException(false, "Cannot initalize Help dispatcher. Help Section will not be available!", e);
        }
    }

}

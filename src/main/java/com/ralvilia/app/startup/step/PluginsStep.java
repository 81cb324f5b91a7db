/*
 * Initialises plugins through the PluginsManager singleton; runs third, after the core and
 * resources steps.
 */
package com.ralvilia.app.startup.step;

import com.ralvilia.app.startup.StartupStep;
import com.ralvilia.core.PluginsManager;

public class PluginsStep extends StartupStep {
    
    public PluginsStep(String name) {
        super(name);
    }

    @Override
    public void run() {
        PluginsManager.getInstance().initPlugins();
    }

}

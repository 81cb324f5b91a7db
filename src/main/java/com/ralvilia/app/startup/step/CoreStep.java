/*
 * First step of the sequence: loads the configuration through ConfigManager, then obtains the
 * injector from InjectorHolder.
 */
package com.ralvilia.app.startup.step;

import com.ralvilia.app.settings.ConfigManager;
import com.ralvilia.app.startup.StartupStep;
import com.dradavex.darcy.desktop.gui.InjectorHolder;

public class CoreStep extends StartupStep {

    public CoreStep(String name) {
        super(name);
    }

    @Override
    public void run() {
        // init ConfigManager
        ConfigManager.load();
        // init Injector
        InjectorHolder.getInjector();
    }

}

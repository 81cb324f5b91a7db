/*
 * Loads resources: obtains the AppInfo instance, initialises the JAXB engine, then loads icons and
 * sets up colours.
 */
package com.ralvilia.app.startup.step;

import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.settings.AppInfo;
import com.ralvilia.app.startup.StartupStep;
import com.dradavex.util.jaxb.JaxbEngine;

public class ResourcesStep extends StartupStep {

    public ResourcesStep(String name) {
        super(name);
    }

    @Override
    public void run() {
        // Called only for its effect; the returned instance is discarded.
        AppInfo.getInstance();
        JaxbEngine.init();
        IconLoader.loadIcons();
        IconLoader.initColors();
    }

}

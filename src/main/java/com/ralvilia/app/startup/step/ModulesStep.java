/*
 * Registers icons, creates the application frames, starts the job package manager and the job
 * package store, then sets up the shutdown handler, in that order.
 */
package com.ralvilia.app.startup.step;

import com.ralvilia.app.ShutdownHandler;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.services.jobs.packages.JobPackageManager;
import com.ralvilia.app.services.jobs.packages.JobPackageStore;
import com.ralvilia.app.startup.StartupStep;
import com.ralvilia.app.ui.main.FrameHolder;

public class ModulesStep extends StartupStep {

    public ModulesStep(String name) {
        super(name);
    }

    @Override
    public void run() {
        // ResourcesStep, run earlier in the sequence, has already called IconLoader.loadIcons
        // before icons are registered here.
        IconLoader.registerIcons();

        // Create application frames
        FrameHolder.init();

        // Init job package manager
        JobPackageManager.start();

        // Start job package store
        JobPackageStore.start();

        // Init shutdown handler
        ShutdownHandler.init();
    }

}

/*
 * Last startup step: creates the main window, then calls run on a new LaunchTask directly, so that
 * task runs on the current thread.
 */
package com.ralvilia.app.startup.step;

import com.ralvilia.app.launch.LaunchTask;
import com.ralvilia.app.startup.StartupStep;
import com.ralvilia.app.ui.main.MainFrame;

public class UIComponentsStep extends StartupStep {

    public UIComponentsStep(String name) {
        super(name);
    }

    @Override
    public void run() {
        MainFrame.create();
        
        new LaunchTask().run();
    }

}

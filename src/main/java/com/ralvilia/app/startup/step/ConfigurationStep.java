package com.ralvilia.app.startup.step;

import com.ralvilia.app.settings.ConfigManager;
import com.ralvilia.app.startup.StartupStep;
import com.dradavex.darcy.core.job.statistics.StatisticsMonitor;
import com.dradavex.darcy.core.util.db.DBManager;

public class ConfigurationStep extends StartupStep {

    public ConfigurationStep(String name) {
        super(name);
    }

    @Override
    public void run() {
        // Init database in the global work directory; failures are ignored
        try {
            // Runs after CoreStep, so ConfigManager.load() has already been called.
            DBManager.init(ConfigManager
                    .getGlobalWorkDirectory());
        } catch (Exception e) {
        }

        // Run statistics
        StatisticsMonitor.init();
    }

}

/*
 * Opens the statistics database in the global work directory, then starts the statistics monitor.
 */
package com.ralvilia.app.startup.step;

import com.ralvilia.app.settings.ConfigManager;
import com.ralvilia.app.startup.StartupStep;
import com.dradavex.darcy.core.job.statistics.StatisticsMonitor;
import com.dradavex.darcy.core.util.db.DBManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfigurationStep extends StartupStep {

    private static final Log log = LogFactory.getLog(ConfigurationStep.class);

    public ConfigurationStep(String name) {
        super(name);
    }

    @Override
    public void run() {
        // Init database in the global work directory; a failure is logged and startup goes on
        try {
            DBManager.init(ConfigManager
                    .getGlobalWorkDirectory());
        } catch (Exception e) {
            // Any exception from the database init is only logged, so StatisticsMonitor.init still
            // runs afterwards.
            log.error("Cannot open the statistics database", e);
        }

        // Run statistics
        StatisticsMonitor.init();
    }

}

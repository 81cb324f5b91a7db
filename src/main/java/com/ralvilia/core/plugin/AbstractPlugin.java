package com.ralvilia.core.plugin;

import com.ralvilia.core.ui.process.ThirdProcessPanel;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.Map;

/**
 * Base for plugins: every hook does nothing or returns null, so a plugin overrides only what it
 * uses.
 */
public abstract class AbstractPlugin implements Plugin {

    /**
     * Places where a plugin can show a panel.
     */
    public enum UiComponent {
        /** A pane in the package's statistics side panel (an OverallStatsPanel). */
        OVERALL_PANEL,
        /** A tab beside the job's Details tab (a JobDetailsPanel). */
        DETAILS_PANEL
    }

    @Override
    public void applicationStart() {
    }

    @Override
    public void registerObservers(Dispatcher dispatcher) {
    }

    @Override
    public Object getUiComponent(UiComponent component) {
        return null;
    }

    @Override
    public Map<String, ThirdProcessPanel> getThirdPartyProcesses(String jobPackageId) {
        return null;
    }

    @Override
    public String getProcessResultString(UrlDownloadJob job) {
        return null;
    }
}

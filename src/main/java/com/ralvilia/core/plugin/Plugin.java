package com.ralvilia.core.plugin;

import com.ralvilia.core.ui.process.ThirdProcessPanel;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.Map;

/**
 * An add-on found by PluginsManager (a META-INF/services/com.ralvilia.core.plugin.Plugin entry on
 * the class path or in a jar of the plugins folder). It needs a public no-arg constructor.
 * AbstractPlugin gives empty defaults for every hook.
 */
public interface Plugin {

    /**
     * Called each time the main window is shown.
     */
    void applicationStart();

    /**
     * Called for every new dispatcher, so the plugin can register observers on its EventManager.
     */
    void registerObservers(Dispatcher dispatcher);

    /**
     * Returns the plugin's panel for the given place: an OverallStatsPanel for OVERALL_PANEL, a
     * JobDetailsPanel for DETAILS_PANEL; null for none. Each call is made once per package tab.
     */
    Object getUiComponent(AbstractPlugin.UiComponent component);

    /**
     * Panels shown beside the URL table of the given package, or null for none.
     */
    Map<String, ThirdProcessPanel> getThirdPartyProcesses(String jobPackageId);

    /**
     * Text of the job's Results cell, or null when the plugin has none for it. Called for every
     * cell paint, so keep it cheap.
     */
    String getProcessResultString(UrlDownloadJob job);
}

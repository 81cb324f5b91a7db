/*
 * Builds the job package statistics view as a stack of collapsible panes. The summary pane sits in
 * slot 0, followed by one pane for each plugin that supplies an overall stats panel. The plugin
 * panels are kept in overallPanels, which setJobPackage, refresh and both resize listeners walk.
 * Run state arrives through onStateDispatch, which maps STOP to stop and START to start. These set
 * the running flag that the summary panel reads to decide whether See all is enabled.
 */
package com.ralvilia.app.ui.jobstats;

import com.alee.extended.panel.GroupPanel;
import com.alee.extended.panel.WebCollapsiblePane;
import com.ralvilia.app.action.RunState;
import com.ralvilia.app.action.listener.StateDispatcherListener;
import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.ui.main.MainFrame;
import com.ralvilia.app.ui.tabs.JobTabsPanel;
import com.ralvilia.app.ui.urllist.UrlTableColumn;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.core.PluginsManager;
import com.ralvilia.core.plugin.AbstractPlugin;
import com.ralvilia.core.plugin.Plugin;
import com.ralvilia.core.ui.OverallStatsPanel;
import com.dradavex.darcy.core.job.statistics.StatisticsMonitor;

import de.phleisch.app.itsucks.core.Dispatcher;

import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class JobPackageStatsPanel extends JPanel implements StateDispatcherListener {

    /**
     * Spacing used by both group panels, and added to the summary pane height when the resize
     * listeners compute the height handed to plugin panels.
     */
    public static final int PANEL_GAP = 4;

    private CrawlConfig jobPackage;
    private StatsSummaryPanel summaryPanel;
    private boolean running = false;
    private JobTabsPanel mainPanel;
    /**
     * Package-visible so the resize listeners can iterate it; it is filled only while the plugin
     * panes are built.
     */
    final List<OverallStatsPanel> overallPanels;

    /**
     * Creates new form JobPackageStatsPanel
     */
    public JobPackageStatsPanel() {
        initComponents();
        // Must exist before createPluginPanes runs below, because that method adds to it.
        overallPanels = new ArrayList<>();
        final WebCollapsiblePane summaryPane = new WebCollapsiblePane(
                IconLoader.getIcon(ImageKey.CHART_LINE_SMALL),
                "Job Package Overall Statistics", createSummaryPanel());
        summaryPane.setExpanded(true);

        // The returned array always has a free slot 0, which the summary pane fills here; with no
        // plugins manager, or no plugin panels, that is the only slot.
        WebCollapsiblePane[] panes = createPluginPanes();
        panes[0] = summaryPane;

        // The inner group panel holds the panes in array order, and the outer one wraps it with
        // the same gap.
        final GroupPanel panel = new GroupPanel(PANEL_GAP, new GroupPanel(PANEL_GAP, false, panes));
        // Fills both directions with full weight, so the stack takes all the space the
        // GridBagLayout from initComponents offers.
        GridBagConstraints g = new GridBagConstraints();
        g.fill = GridBagConstraints.BOTH;
        g.anchor = GridBagConstraints.NORTHWEST;
        g.weightx = 1;
        g.weighty = 1;

        add(panel, g);

        // Registered only when a main frame instance exists.
        if (MainFrame.getInstance() != null) {
            MainFrame.getInstance().addComponentListener(this);
        }
        // The summary pane and this panel trigger the same height recomputation, so plugin panels
        // adapt whether the summary pane changes size, as on expand or collapse, or the whole
        // panel does.
        summaryPane.addComponentListener(new PaneResizeListener(this, summaryPane, this));
        addComponentListener(new PanelResizeListener(this, summaryPane, this));
    }

    public void setMainPanel(JobTabsPanel mainPanel) {
        this.mainPanel = mainPanel;
    }

    public void applyFilter(String filter, UrlTableColumn column) {
        mainPanel.addFinishedJob(filter, column);
    }

    private JPanel createSummaryPanel() {
        summaryPanel = new StatsSummaryPanel(this);
        return summaryPanel;
    }

    /**
     * Skips plugins that return null for OVERALL_PANEL and wraps each remaining panel in an
     * expanded pane titled with that panel's icon and name. Example: three plugins where the
     * second has no panel end with i = 2, giving an array of length 3 with slots 1 and 2 filled.
     */
    private WebCollapsiblePane[] createPluginPanes() {
        if (PluginsManager.getInstance() == null) {
            return new WebCollapsiblePane[1];
        }
        Map<Integer, Plugin> plugins = PluginsManager.getInstance().getPlugins();

        // slot 0 is reserved for the summary pane
        WebCollapsiblePane[] panes = new WebCollapsiblePane[plugins.size() + 1];
        // i holds the last filled slot, so the pre-increment below keeps slot 0 free.
        int i = 0;
        for (Integer id : plugins.keySet()) {
            OverallStatsPanel pluginPanel = (OverallStatsPanel) plugins.get(id).
                    getUiComponent(AbstractPlugin.UiComponent.OVERALL_PANEL);
            if (pluginPanel == null) {
                continue;
            }
            overallPanels.add(pluginPanel);

            final WebCollapsiblePane pluginPane = new WebCollapsiblePane(
                    pluginPanel.getTitleIcon(), pluginPanel.getTitleName(), pluginPanel);

            pluginPane.setTitlePanePostion(SwingConstants.TOP);
            pluginPane.setExpanded(true);
            panes[++i] = pluginPane;
        }

        // Plugins without an overall panel leave no empty slot behind.
        return Arrays.copyOf(panes, i + 1);
    }

    private void initComponents() {
        setLayout(new java.awt.GridBagLayout());
    }

    /**
     * Each plugin panel is told the new package id; with no plugin panels the id is never read.
     */
    public void setJobPackage(CrawlConfig jobPackage) {

        this.jobPackage = jobPackage;
        
        for (OverallStatsPanel overallPanel : overallPanels) {
            overallPanel.setJobPackageId(jobPackage.getId());
        }
        
    }

    /**
     * Refreshes the summary first, since its See all state depends on isRunning, then asks every
     * plugin panel to update.
     */
    public void refresh() {
        summaryPanel.refresh();
        
        for (OverallStatsPanel panel : overallPanels) {
            panel.update();
        }
        
    }

    /**
     * Repeated START dispatches are ignored while running. setStatistics below already refreshes
     * once with running still false, so the explicit refresh afterwards is the one that sees the
     * running state.
     */
    public void start() {
        if (running) {
            return;
        }
        summaryPanel.setStatistics(StatisticsMonitor.getInstance().getJobPackageStatistics());
        // Set before refresh, so refresh sees the running state when it disables See all.
        this.running = true;
        refresh();
    }

    /**
     * Unlike start, this has no guard: every STOP clears the flag and refreshes, which re-enables
     * See all.
     */
    public void stop() {
        this.running = false;
        refresh();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void onStateDispatch(RunState state, Dispatcher dispatcher) {
        // States other than STOP and START leave the panel unchanged.
        if (RunState.STOP.equals(state)) {
            stop();
        } else if (RunState.START.equals(state)) {
            start();
        }
    }
}

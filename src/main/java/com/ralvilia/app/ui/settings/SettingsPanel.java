/*
 * Turns a CrawlConfig into a stack of three collapsible panes, one per settings category, each
 * holding a SettingsGroupPanel built from a summary map. The maps come from BasicSettings,
 * ConnectionSettings and FilterSettingsPanel, and the order they are put in decides the pane
 * order. The stack fills the grid-bag layout set in initComponents, which must run before
 * populateSettings adds anything.
 */
package com.ralvilia.app.ui.settings;

import com.alee.extended.panel.GroupPanel;
import com.alee.extended.panel.WebCollapsiblePane;
import com.alee.laf.panel.WebPanel;
import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.ui.job.editor.basic.BasicSettings;
import com.ralvilia.app.ui.job.editor.connection.ConnectionSettings;
import com.ralvilia.app.ui.rules.FilterSettingsPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SettingsPanel extends WebPanel
{

    public SettingsPanel()
    {
        this(null);
    }

    /**
     * A null inputConfig leaves the panel empty until populateSettings is called.
     */
    public SettingsPanel(CrawlConfig inputConfig)
    {
        initComponents();
        populateSettings(inputConfig);
    }

    /**
     * Final because the constructor calls it, so a subclass cannot override code that runs before
     * the subclass's own fields are set.
     */
    public final void populateSettings(CrawlConfig inputConfig)
    {

        if (inputConfig == null)
        {
            return;
        }

        // LinkedHashMap keeps the categories in the order put, so panes appear as Basic,
        // Connections, then Rules, and each map key doubles as its pane's title.
        Map<String, Map> allSettings = new LinkedHashMap<>(3);

        allSettings.put("Basic Settings", BasicSettings.toSettingsMap(inputConfig));
        allSettings.put("Basic Connections Settings", ConnectionSettings.toSettingsMap(inputConfig));
        allSettings.put("Simple Rules", FilterSettingsPanel.summarizeSettings(inputConfig));

        GroupPanel settingsPanel = new GroupPanel(3, false);

        Iterator<String> categoryNameIterator = allSettings.keySet().iterator();
        String categoryName = null;
        Map settingsAsMap =  null;
        WebCollapsiblePane settingCollapsiblePane = null;
        SettingsGroupPanel settingsGroupPanel = null;
        while (categoryNameIterator.hasNext())
        {
            categoryName = categoryNameIterator.next();
            settingsAsMap = allSettings.get(categoryName);
            settingsGroupPanel = new SettingsGroupPanel(settingsAsMap);

            settingCollapsiblePane =
                    new WebCollapsiblePane(null, categoryName, settingsGroupPanel);
            settingCollapsiblePane.setExpanded(true);
            // Gives the title bar a preferred height of 30 pixels; the width of 1 is only a
            // minimal preferred value.
            settingCollapsiblePane.getTitleComponent().setPreferredSize(new Dimension(1, 30));
            settingsPanel.add(settingCollapsiblePane);
        }

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Filling both ways with weight 1 on each axis gives the stack all extra space, anchored
        // at the top-left corner.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;

        this.add(settingsPanel, gridBagConstraints);
    }

    private void initComponents()
    {

        setLayout(new GridBagLayout());
    }
}

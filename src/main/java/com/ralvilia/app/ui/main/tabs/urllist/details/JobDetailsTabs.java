/*
 * Builds the job details area as a tab pane. It has a fixed Details tab holding an
 * HttpDetailsPanel, plus one tab for each plugin that supplies a details panel. The constructor
 * builds the components before loading plugins because plugin tabs are added to tabbedPane.
 * updateJob passes the chosen job first to the HTTP panel and then to each plugin panel in tab
 * order.
 */
package com.ralvilia.app.ui.main.tabs.urllist.details;

import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.core.PluginsManager;
import com.ralvilia.core.plugin.AbstractPlugin.UiComponent;
import com.ralvilia.core.plugin.Plugin;
import com.ralvilia.core.ui.JobDetailsPanel;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class JobDetailsTabs extends JPanel {

	/**
	 * Holds the plugin JobDetailsPanel instances in the order their tabs were added.
	 */
	private List panels = new ArrayList();
	private CrawlConfig settings;

	public JobDetailsTabs() {

		initComponents();
		loadPlugins();
	}

	private void loadPlugins() {

		// Without a PluginsManager instance, only the Details tab exists.
		if (PluginsManager.getInstance() == null) {
			return;
		}

		// Tab order follows the key iteration order of the map that getPlugins returns.
		Map<Integer, Plugin> pluginMap = PluginsManager.getInstance().getPlugins();
		Iterator<Integer> i = pluginMap.keySet().iterator();
		while(i.hasNext()) {
			
			Integer id = i.next();
			// Plugins that return null for DETAILS_PANEL get no tab; a component of any other type
			// makes this cast throw.
			JobDetailsPanel panel = (JobDetailsPanel) pluginMap.get(id).getUiComponent(UiComponent.DETAILS_PANEL);
			if(panel != null) {
				
				panels.add(panel);
				
				tabbedPane.add(panel.getTitleName(), panel);
			}
		}
	}

	public void updateJob(UrlDownloadJob job) {
		
		// A null job hides the HTTP panel, and the plugin panels also receive null.
		httpDetails.update(job);
		
		Iterator i = panels.iterator();
		while(i.hasNext()) {
			
			JobDetailsPanel panel = (JobDetailsPanel) i.next();
			panel.update(job);
		}
	}

	// <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        tabbedPane = new JTabbedPane();
        detailsHolder = new JPanel();
        httpDetails = new HttpDetailsPanel();

        GroupLayout detailsHolderLayout = new GroupLayout(detailsHolder);
        detailsHolder.setLayout(detailsHolderLayout);
        // Minimum size 0 and maximum Short.MAX_VALUE let the HTTP panel shrink and stretch to fill
        // the holder on both axes.
        detailsHolderLayout.setHorizontalGroup(
            detailsHolderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(httpDetails, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );
        detailsHolderLayout.setVerticalGroup(
            detailsHolderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(httpDetails, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );

        tabbedPane.addTab("Details", detailsHolder);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The tab pane prefers 767 by 305 pixels and can grow without bound.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 767, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 305, Short.MAX_VALUE)
        );

        tabbedPane.getAccessibleContext().setAccessibleName("Details");
    }
    // </editor-fold>
    private JPanel detailsHolder;
    private HttpDetailsPanel httpDetails;
    private JTabbedPane tabbedPane;               
}

/*
 * Builds the workspace for one job package: a configuration tab and four job tables (In Progress,
 * Opened, Finished, All) on the left of a fixed split pane, with a statistics panel on the right.
 * Once a dispatcher is set, its job events reach JobEventObserver. The observer calls back into
 * this panel to add, move or remove a job in the tables matching its state, and every job also
 * sits in the All table. start and stop switch between the In Progress and Finished tabs, and
 * dispose detaches the observer and shuts the tables down.
 */
package com.ralvilia.app.ui.tabs;

import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.ui.main.MainFrame;
import com.ralvilia.app.ui.jobstats.JobPackageStatsPanel;
import com.ralvilia.app.ui.urllist.JobDetailScrollPanel;
import com.ralvilia.app.ui.urllist.JobTable;
import com.ralvilia.app.ui.urllist.JobView;
import com.ralvilia.app.ui.urllist.SplitJobListPanel;
import com.ralvilia.app.ui.urllist.UrlTableColumn;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.event.impl.DefaultEventFilter;
import de.phleisch.app.itsucks.job.JobState;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.layout.GroupLayout;

public class JobTabsPanel extends JPanel
{
	private static final long serialVersionUID = 1L;
	private static Log log = LogFactory.getLog(JobTabsPanel.class);

	private MainFrame mainWindow = null;

	private transient Dispatcher dispatcher;
	private transient int dispatcherId;
	/**
	 * Created during field initialisation, before the constructor body runs; it takes effect only
	 * after setDispatcher or registerEventObserver registers it.
	 */
	private EventObserver eventObserver = new JobEventObserver(this);

	private CrawlConfig jobPackage = null;
	private TabHeader tabHeader = null;

	/**
	 * Set by start and cleared by stop; it decides whether stop switches to the Finished tab.
	 */
	private boolean running = false;
	private JPanel configContainer;
	private JSplitPane splitPane;
	private JobTable allJobsTable;
	private JobTable finishedJobsTable;
	private JobTable openJobsTable;
	private JobTable runningJobsTable;
	private JPanel progressContainer;
	JobPackageStatsPanel progressPanel;
	private JTabbedPane tabbedPane;
	private JobDetailScrollPanel configPanel;

	public JobTabsPanel(CrawlConfig jobPackage, MainFrame mainWindow)
	{
		this.jobPackage = jobPackage;
		this.mainWindow = mainWindow;

		init();
	}

	private void init()
	{
		initComponents();
		// A panel without a package still gets its components, but no configuration, statistics
		// link or resize listener.
		if (jobPackage == null)
		{
			return;
		}

		progressPanel.setJobPackage(jobPackage);
		progressPanel.setMainPanel(this);

		loadConfiguration();
		resetDividerLocation();

		addComponentListener(new ResizeListener(this));
	}

	public void resetDividerLocation()
	{
		adjustDividerLocation(null);
	}

	public void adjustDividerLocation(ComponentEvent componentEvent)
	{
		// The right-hand statistics area keeps a fixed 392 pixels of the main window's width: a
		// 1400-pixel window puts the divider at 1008. The event argument is ignored, so callers
		// may pass null.
		splitPane.setDividerLocation(getMainWindowWidth() - 392);
	}

	public int getMainWindowWidth()
	{
		return (int) mainWindow.getSize().getWidth();
	}

	public String getId()
	{
		return jobPackage.getSerializableJobPackage().getId();
	}

	public CrawlConfig getJobPackage()
	{
		return jobPackage;
	}

	public SerializableJobPackage getSerializableJobPackage()
	{
		return jobPackage.getSerializableJobPackage();
	}

	public TabHeader getTabHeader()
	{
		return tabHeader;
	}

	public void setTabHeader(TabHeader tabHeader)
	{
		this.tabHeader = tabHeader;
	}

	private void loadConfiguration()
	{
		// Display the configuration panel

		configPanel.setJobPackage(jobPackage);
	}

	public Dispatcher getDispatcher()
	{
		return dispatcher;
	}

	public void setDispatcher(Dispatcher dispatcher)
	{
		this.dispatcher = dispatcher;

		// register default observer
		DefaultEventFilter filter = new DefaultEventFilter();
		// Only events of category 300 pass this filter to the observer.
		filter.addAllowedCategory(300);

		this.dispatcher.getEventManager().registerObserver(eventObserver, filter);

	}

	public int getDispatcherId()
	{
		return dispatcherId;
	}

	public void setDispatcherId(int dispatcherId)
	{
		this.dispatcherId = dispatcherId;
	}

	public EventObserver getEventObserver()
	{
		return eventObserver;
	}

	/**
	 * Registers the same observer with the filter setDispatcher uses; the dispatcher must already
	 * be set or this throws NullPointerException.
	 */
	public void registerEventObserver()
	{
		// register default observer	
		DefaultEventFilter filter = new DefaultEventFilter();
		filter.addAllowedCategory(300);

		this.dispatcher.getEventManager().registerObserver(eventObserver, filter);

	}

	/**
	 * The observer is unregistered before the tables shut down, so the tables get no further
	 * events from this dispatcher. A package that never ran has no dispatcher; it is left null.
	 */
	public void dispose()
	{
		if (dispatcher != null)
		{
			dispatcher.getEventManager().unregisterObserver(eventObserver);
		}

		allJobsTable.shutdown();
		runningJobsTable.shutdown();
		openJobsTable.shutdown();
		finishedJobsTable.shutdown();

		dispatcher = null;
	}

	void addJobToPanels(UrlDownloadJob downloadJob, int state)
	{
		// Panels come from the state the job is added with, so the job lands in All plus one state
		// table.
		Set<JobView> panels = getPanelsForState(state);
		Iterator<JobView> iter = panels.iterator();

		while (iter.hasNext())
		{
			JobView panel = iter.next();
			log.debug("Add URL Download Job [" + downloadJob.getId() + "] to the " + getId() + "." + panel.getName() + " panel.");
			panel.addJob(downloadJob);
		}
	}

	void removeJobFromPanels(UrlDownloadJob downloadJob)
	{
		// The job's current state picks the tables, so that state must still match the tables that
		// hold the job.
		Set<JobView> panels = getPanelsForState(downloadJob.getState());
		Iterator<JobView> iter = panels.iterator();

		while (iter.hasNext())
		{
			JobView panel = iter.next();
			log.debug("Remove URL Download Job [" + downloadJob.getId() + "] from the " + getId() + "." + panel.getName()
					+ " panel.");
			panel.removeJob(downloadJob);
		}
	}

	final void moveJobBetweenPanels(UrlDownloadJob downloadJob, int oldState, int newState)
	{
		// Both sets are computed before any table changes, so an unknown state throws before the
		// job is moved. Only the difference is applied: All appears in both sets and is never
		// touched. For example, OPEN to DOWNLOADING removes the job from Opened and adds it to In
		// Progress.
		Set<JobView> oldPanels = getPanelsForState(oldState);
		Set<JobView> newPanels = getPanelsForState(newState);

		// remove from old state;
		Iterator<JobView> iter = oldPanels.iterator();
		while (iter.hasNext())
		{
			JobView panel = iter.next();
			if (!newPanels.contains(panel))
			{
				log.debug("[Move] Remove URL Download Job [" + downloadJob.getId() + "] from the " + getId() + "."
						+ panel.getName() + " panel.");
				panel.removeJob(downloadJob);
			}
		}

		iter = newPanels.iterator();
		while (iter.hasNext())
		{
			JobView panel = iter.next();
			if (!oldPanels.contains(panel))
			{
				log.debug("([Move] Add URL Download Job [" + downloadJob.getId() + "] to the " + getId() + "."
						+ panel.getName() + " panel.");
				panel.addJob(downloadJob);
			}
		}

	}

	private Set<JobView> getPanelsForState(int state)
	{
		// Insertion order puts All first, so callers update All before the state table.
		Set<JobView> panels = new LinkedHashSet<>();
		panels.add(allJobsTable);

		switch (state)
		{
		case JobState.OPEN:
		case JobState.WAITING:
			panels.add(openJobsTable);
			break;

		case JobState.ASSIGNED:
		case JobState.CONNECTING:
		case JobState.DOWNLOADING:
			panels.add(runningJobsTable);
			break;

		case JobState.FINISHED:
		case JobState.NOT_SAVED:
		case JobState.SIZE_SKIPPED:
		case JobState.ERROR:
		case JobState.HTTP_ERROR:
		case JobState.STOPPED:
			panels.add(finishedJobsTable);
			break;

		// A state with no table throws IllegalStateException, which propagates out through the
		// observer's processEvent.
		default:
			throw new IllegalStateException("Unknown state: " + state);
		}

		return panels;
	}

	public void start()
	{
		running = true;
		// Tables are emptied so a new run starts with no rows left from a previous one.
		clear();
		try
		{
			// Blocks the calling thread for 150 ms; any exception, including an interruption, is
			// swallowed.
			Thread.sleep(150);
		}
		catch (Exception ex)
		{
		}

		// Index 1 is the In Progress tab, given the order tabs are added in initComponents.
		if (tabbedPane.getSelectedIndex() != 1)
		{
			tabbedPane.setSelectedIndex(1);
		}
	}

	/**
	 * The statistics panel is stopped and the Finished table's first-row selection is reset on
	 * every call. The switch to tab 3, Finished, happens only when the panel was running.
	 */
	public void stop()
	{
		progressPanel.stop();
		finishedJobsTable.onStop();
		if (!running)
		{
			return;
		}
		running = false;

		if (tabbedPane.getSelectedIndex() != 3)
		{
			tabbedPane.setSelectedIndex(3);
		}
	}

	public void clear()
	{
		// Clears all four tables; the Configuration tab and statistics panel are left as they are.
		allJobsTable.clearJobs();
		finishedJobsTable.clearJobs();
		runningJobsTable.clearJobs();
		openJobsTable.clearJobs();
	}

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()
	{
		splitPane = new JSplitPane();
		tabbedPane = new JTabbedPane();
		configContainer = new JPanel();
		configPanel = new JobDetailScrollPanel();
		runningJobsTable = new JobTable(this, jobPackage);
		openJobsTable = new JobTable(this, jobPackage);
		// Finished uses the split list view; it is held in a JobTable field, so SplitJobListPanel
		// must be a JobTable.
		finishedJobsTable = new SplitJobListPanel(this, jobPackage);
		allJobsTable = new JobTable(this, jobPackage);
		progressContainer = new JPanel();
		progressPanel = new JobPackageStatsPanel();

		// ======== splitPane ========
		splitPane.setDividerSize(0);
		// With a zero-width divider and the pane disabled, the user cannot drag it; only
		// adjustDividerLocation moves it.
		splitPane.setEnabled(false);

		// ======== tabbedPane ========
		tabbedPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

		// ======== configPanel ========
		configPanel.setPreferredSize(new Dimension(672, 1284));

		GroupLayout configContainerLayout = new GroupLayout(configContainer);
		configContainer.setLayout(configContainerLayout);
		configContainerLayout.setHorizontalGroup(configContainerLayout.createParallelGroup(GroupLayout.LEADING)
				.add(
						configContainerLayout.createSequentialGroup()
								.add(configPanel, GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE).add(0, 0, 0)));
		configContainerLayout.setVerticalGroup(configContainerLayout.createParallelGroup(GroupLayout.LEADING).add(configPanel,
				GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		// The order of the addTab calls fixes the tab indices: 0 Configuration, 1 In Progress, 2
		// Opened, 3 Finished, 4 All, which start, stop and showFinishedJobs rely on.
		tabbedPane.addTab("Configuration", configContainer);

		// ---- runningJobsTable ----
		runningJobsTable.setName("runningJobs");
		tabbedPane.addTab("In Progress", runningJobsTable);

		// ---- openJobsTable ----
		openJobsTable.setName("openJobs");
		tabbedPane.addTab("Opened", openJobsTable);

		// ---- finishedJobsTable ----
		finishedJobsTable.setName("finishedJobs");
		tabbedPane.addTab("Finished", finishedJobsTable);

		// ---- allJobsTable ----
		allJobsTable.setName("allJobs");
		tabbedPane.addTab("All", allJobsTable);

		splitPane.setLeftComponent(tabbedPane);

		// ======== progressContainer ========
		progressContainer.setEnabled(false);
		progressContainer.setMaximumSize(new Dimension(456, Short.MAX_VALUE));

		GroupLayout progressContainerLayout = new GroupLayout(progressContainer);
		progressContainer.setLayout(progressContainerLayout);
		progressContainerLayout.setHorizontalGroup(progressContainerLayout.createParallelGroup(GroupLayout.LEADING).add(
				GroupLayout.TRAILING,
				progressContainerLayout.createSequentialGroup().add(0, 9, Short.MAX_VALUE)
						.add(progressPanel, GroupLayout.PREFERRED_SIZE, 720, GroupLayout.PREFERRED_SIZE)));
		progressContainerLayout.setVerticalGroup(progressContainerLayout.createParallelGroup(GroupLayout.LEADING).add(
				GroupLayout.TRAILING,
				progressContainerLayout.createSequentialGroup().add(0, 0, 0)
						.add(progressPanel, GroupLayout.DEFAULT_SIZE, 1360, Short.MAX_VALUE).add(0, 0, 0)));

		splitPane.setRightComponent(progressContainer);

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
				GroupLayout.TRAILING,
				layout.createSequentialGroup().add(0, 0, 0).add(splitPane)));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(splitPane));
	}

	public void showFinishedJobs()
	{
		tabbedPane.setSelectedIndex(3);
	}

	public List getFinishedJobs()
	{
		// Returns whatever list the Finished view holds; the raw List type carries no element
		// type.
		return finishedJobsTable.getJobs();
	}

	public void addFinishedJob(String destPath, UrlTableColumn urlTableColumn)
	{
		// Selects the Finished tab first, then hands the path and column to its filterByColumn.
		showFinishedJobs();
		finishedJobsTable.filterByColumn(destPath, urlTableColumn);
	}

	public JobPackageStatsPanel getProgressPanel()
	{
		return this.progressPanel;
	}
}

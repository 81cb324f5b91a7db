/*
 * Keeps one tab per job package, each a JobTabsPanel with a TabHeader as its tab component, and
 * finds tabs by package id. Adding a package whose id already has a tab replaces that tab's panel
 * in place. Otherwise a new tab is appended, and in both cases the tab is selected. Dispatcher
 * STOP notifications are routed to the matching panel.
 */
package com.ralvilia.app.ui.tabs;

import com.ralvilia.app.action.RunState;
import com.ralvilia.app.action.listener.StateDispatcherListener;
import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.ui.main.MainFrame;

import de.phleisch.app.itsucks.core.Dispatcher;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTabbedPane;

/**
 * Tabbed pane holding one JobTabsPanel per job package. The panels are also
 * kept in a map keyed by JobTabsPanel.getId().
 */
public class JobTabbedPane extends JTabbedPane implements StateDispatcherListener
{

	private MainFrame mainWindow = null;
	/**
	 * Raw map from panel id to JobTabsPanel, written by add and remove; lookups in this class go
	 * through indexOfJobPanel instead.
	 */
	private Map panelsById = null;

	public JobTabbedPane(MainFrame mainWindow)
	{
		this.mainWindow = mainWindow;
		panelsById = new HashMap();
	}

	public MainFrame getMainWindow()
	{
		return mainWindow;
	}

	public void addJobPanel(CrawlConfig jobPackage)
	{
		int index = indexOfJobPanel(jobPackage.getSerializableJobPackage().getId());
		if (index == -1)
		{
			index = getTabCount();
		}

		JobTabsPanel panel = createJobPanel(jobPackage);

		insertJobPanel(index, panel);
		setSelectedIndex(index);

		panelsById.put(panel.getId(), panel);
	}

	public void removeJobPanel(String id)
	{
		int index = indexOfJobPanel(id);

		if (index == -1)
		{
			return;
		}

		remove(index);
		panelsById.remove(id);
	}

	public void insertJobPanel(int index, JobTabsPanel jobPanel)
	{
		// Index must equal the current tab count here, since add appends at that position and the
		// header is then set at the same index.
		if (index >= getTabCount())
		{
			super.add(jobPanel);
			super.setTabComponentAt(index, jobPanel.getTabHeader());
		}
		else
		{
			super.setComponentAt(index, jobPanel);
			super.setTabComponentAt(index, jobPanel.getTabHeader());
		}
	}

	public boolean containsJobPanel(String jobId)
	{
		if (indexOfJobPanel(jobId) > -1)
		{
			return true;
		}
		return false;
	}

	public int indexOfJobPanel(String jobId)
	{
		if (jobId == null || jobId.length() == 0)
		{
			return -1;
		}

		// Linear scan over the tabs; every tab component is cast to JobTabsPanel, so the pane must
		// hold nothing else.
		for (int i = 0; i < getTabCount(); i++)
		{
			if (jobId.equals(((JobTabsPanel) getComponentAt(i)).getId()))
			{
				return i;
			}
		}

		return -1;
	}

	private JobTabsPanel createJobPanel(CrawlConfig jobPackage)
	{
		JobTabsPanel panel = new JobTabsPanel(jobPackage, mainWindow);
		panel.setName(jobPackage.getSerializableJobPackage().getName());

		panel.setTabHeader(new TabHeader(panel, jobPackage.getSerializableJobPackage().getName()));

		return panel;
	}

	public boolean hasUnsavedJobs()
	{
		for (Component c : getComponents())
		{
			// The instanceof check skips any child that is not a JobTabsPanel instead of casting
			// it.
			if (c instanceof JobTabsPanel)
			{
				JobTabsPanel panel = (JobTabsPanel) c;

				if (!panel.getJobPackage().isSaved())
				{
					return true;
				}
			}
		}

		return false;
	}

	public void refreshTabHeader(JobTabsPanel panel)
	{
		TabHeader header = panel.getTabHeader();
		// The header is null until setTabHeader is called, as createJobPanel does.
		if (header != null)
		{
			header.fireStateChanged();
		}
	}

	/**
	 * Only STOP is handled: the dispatcher's tab is selected and switched to its Finished list. A
	 * dispatcher whose tab was closed is skipped.
	 */
	@Override
	public void onStateDispatch(RunState runState, Dispatcher dispatcher)
	{
		if (RunState.STOP.equals(runState))
		{
			int index = indexOfJobPanel(dispatcher.getId());
			if (index == -1)
			{
				return;
			}
			setSelectedIndex(index);
			((JobTabsPanel) getComponentAt(index)).stop();
		}
	}
}

/*
 * Recomputes the job panel's split-pane divider from the main window width whenever the panel is
 * resized or shown, so the statistics area keeps its fixed width.
 */
package com.ralvilia.app.ui.tabs;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener extends ComponentAdapter {
	
	final JobTabsPanel jobTabsPanel;

	
	ResizeListener(JobTabsPanel jobTabsPanel) {
		this.jobTabsPanel = jobTabsPanel;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
	 */
	@Override
	public void componentResized(ComponentEvent componentEvent)
	{
		jobTabsPanel.adjustDividerLocation(componentEvent);
	}
	

	@Override
	public void componentShown(ComponentEvent componentEvent)
	{
		jobTabsPanel.adjustDividerLocation(componentEvent);
	}
}

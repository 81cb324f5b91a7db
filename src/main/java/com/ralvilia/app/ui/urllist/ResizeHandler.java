package com.ralvilia.app.ui.urllist;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Moves the JobTable's split divider to the place the table computes for the watched component's
 * size.
 */
class ResizeHandler extends ComponentAdapter {
	final JobTable owner;
	final Component component;

	ResizeHandler(JobTable owner, Component component) {
		this.owner = owner;
		this.component = component;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		owner.splitPane.setDividerLocation(owner.computeDividerLocation(component));
	}
}

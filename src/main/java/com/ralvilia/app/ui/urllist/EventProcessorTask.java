/*
 * Runnable that the collector's thread passes to invokeAndWait, so queued job events are applied
 * on the Swing thread.
 */
package com.ralvilia.app.ui.urllist;

class EventProcessorTask implements Runnable {
	final JobEventCollector collector;

	EventProcessorTask(JobEventCollector collector) {
		this.collector = collector;
	}

	public void run() {
		collector.processEvents();
	}
}

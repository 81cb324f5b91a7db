/*
 * Tests JobTable's URL filter, its clear actions and the order of a clear and an add, and
 * UrlDownloadTable's double-click properties dialog. Jobs use loopback URLs with /tmp as target
 * and are added from the test thread. waitFor then polls on the event thread until the rows show.
 * Components are found by walking the container tree. The properties dialog's tables are read into
 * flat lists of cell texts, with the header table's cells kept in their own list.
 */
package com.ralvilia.app.ui.urllist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.ui.urlinfo.HeadersTableModel;
import com.ralvilia.app.ui.urlinfo.UrlPropertiesDialog;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class JobTableTest {

	static UrlDownloadJob job(String url) throws Exception {
		return new UrlDownloadJob(new URL(url), new File("/tmp"));
	}

	/**
	 * Up to 50 checks 100 ms apart, about five seconds, each evaluated on the event thread; fails
	 * with "condition not reached".
	 */
	static void waitFor(BooleanSupplier condition) throws Exception {
		boolean[] ok = new boolean[1];
		for (int i = 0; i < 50 && !ok[0]; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
		}
		assertTrue(ok[0], "condition not reached");
	}

	@Test
	void urlRegexFiltersRowsAndClearButtonEmptiesTable() throws Exception {
		JobTable[] table = new JobTable[1];
		SwingUtilities.invokeAndWait(() -> table[0] = new JobTable(null, new CrawlConfig()));
		// Three jobs, two of them .html pages.
		for (String url : new String[] { "http://127.0.0.1/a.html", "http://127.0.0.1/b.png", "http://127.0.0.1/c.html" }) {
			table[0].addJob(job(url));
		}
		waitFor(() -> table[0].jobTable.getRowCount() == 3);

		// The typed prefix "\\" is no pattern yet: it leaves the rows as they are.
		SwingUtilities.invokeAndWait(() -> table[0].filterByUrl("\\"));
		assertEquals(3, table[0].jobTable.getRowCount());
		// "\\.html$" keeps a.html and c.html; row 1, column 1 holding c.html shows rows keep the
		// order added and column 1 is the URL.
		SwingUtilities.invokeAndWait(() -> table[0].filterByUrl("\\.html$"));
		assertEquals(2, table[0].jobTable.getRowCount());
		assertEquals("http://127.0.0.1/c.html", table[0].jobTable.getValueAt(1, 1).toString());

		// Removing the filter shows all three rows again.
		SwingUtilities.invokeAndWait(() -> table[0].clearFilter());
		assertEquals(3, table[0].jobTable.getRowCount());

		// The clear action, called with a null event, removes every row.
		SwingUtilities.invokeAndWait(() -> table[0].onClearClicked(null));
		assertEquals(0, table[0].jobTable.getRowCount());

		// A cleared table goes on filtering by the text in the search field.
		SwingUtilities.invokeAndWait(() -> {
			// The search text is applied through filterByText before the jobs are cleared, so the
			// filter must outlive the clear.
			find(table[0], JTextField.class).setText("\\.html$");
			table[0].filterByText(null);
			table[0].clearJobs();
		});
		table[0].addJob(job("http://127.0.0.1/d.html"));
		table[0].addJob(job("http://127.0.0.1/e.png"));
		waitFor(() -> table[0].getJobs().size() == 2);
		// getJobs counts both jobs while the table shows only d.html, the one matching "\\.html$".
		assertEquals(1, table[0].jobTable.getRowCount());
	}

	static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			// Depth-first; a match is returned without looking inside it, and a non-matching
			// container is searched before its later siblings.
			T found = type.isInstance(child) ? type.cast(child) : child instanceof Container ? find((Container) child, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Start clears the tables on the Swing thread and the run's first job is queued before that clear is applied. */
	@Test
	void jobQueuedBehindClearKeepsItsRow() throws Exception {
		JobTable[] table = new JobTable[1];
		SwingUtilities.invokeAndWait(() -> table[0] = new JobTable(null, new CrawlConfig()));
		table[0].addJob(job("http://127.0.0.1/old.html"));
		waitFor(() -> table[0].jobTable.getRowCount() == 1);
		UrlDownloadJob root = job("http://127.0.0.1/root.html");
		SwingUtilities.invokeAndWait(() -> {
			// Both run in one event-thread task with the clear first, so the wait below passes
			// only if the old row is gone and root's row has not been removed by that clear.
			table[0].clearJobs();
			table[0].addJob(root);
		});
		waitFor(() -> table[0].getJobs().equals(Collections.singletonList(root)));
	}

	@Test
	void doubleClickShowsUrlProperties() throws Exception {
		UrlDownloadJob parent = job("http://127.0.0.1/");
		UrlDownloadJob child = job("http://127.0.0.1/page.html");
		child.setParent(parent);
		child.setDepth(1);
		// The parent, depth, file location and metadata set here are the values the dialog's table
		// must show.
		child.setFileLocation("/tmp/page.html");
		HttpMetadata metadata = new HttpMetadata();
		metadata.setStatus("HTTP/1.1 200 OK");
		metadata.setContentType("text/html");
		metadata.setEncoding("UTF-8");
		metadata.setContentLength(2048);
		// One reply header with one value, expected as the header table's only row.
		metadata.setReplyHeaders(Collections.singletonMap("Server", new String[] { "test" }));
		child.setMetadata(metadata);

		UrlDownloadTable[] table = new UrlDownloadTable[1];
		SwingUtilities.invokeAndWait(() -> table[0] = new UrlDownloadTable());
		table[0].addJob(child);
		waitFor(() -> table[0].getRowCount() == 1);
		// Row 0 is selected first; the posted event is a left-button click with click count 2 at
		// (5, 5) in the table.
		SwingUtilities.invokeAndWait(() -> table[0].setRowSelectionInterval(0, 0));
		// The dialog is modal, so the click is posted rather than waited for.
		SwingUtilities.invokeLater(() -> table[0].dispatchEvent(new MouseEvent(table[0], MouseEvent.MOUSE_CLICKED,
				0, 0, 5, 5, 2, false, MouseEvent.BUTTON1)));

		List<String> cells = new ArrayList<>();
		List<String> headers = new ArrayList<>();
		// The condition runs on the event thread, so the cells are read and the dialog disposed
		// there once it shows; returning true ends the polling.
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof UrlPropertiesDialog && w.isShowing()) {
					collectCells(w, cells, headers);
					w.dispose();
					return true;
				}
			}
			return false;
		});
		// Cells are read row by row as name then value; only the first 15 are compared, ending at
		// the Size name without its value.
		assertEquals(List.of("URL", "http://127.0.0.1/page.html", "Parent URL", "http://127.0.0.1/", "Depth", "1",
				"Saved File On Disk", "/tmp/page.html", "Reply Status", "HTTP/1.1 200 OK", "Content Type", "text/html",
				"Encoding", "UTF-8", "Size"), cells.subList(0, 15));
		assertEquals(List.of("Server", "test"), headers);
	}

	static void collectCells(Container c, List<String> cells, List<String> headers) {
		for (Component child : c.getComponents()) {
			if (child instanceof JTable) {
				JTable t = (JTable) child;
				// Tables whose model is a HeadersTableModel go to headers; every other table's
				// cells go to cells, in the order the tables are met.
				List<String> into = t.getModel() instanceof HeadersTableModel ? headers : cells;
				for (int r = 0; r < t.getRowCount(); r++) {
					for (int col = 0; col < t.getColumnCount(); col++) {
						into.add(String.valueOf(t.getValueAt(r, col)));
					}
				}
			} else if (child instanceof Container) {
				collectCells((Container) child, cells, headers);
			}
		}
	}
}

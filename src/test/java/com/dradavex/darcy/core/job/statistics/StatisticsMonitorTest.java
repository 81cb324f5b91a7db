/*
 * Checks the statistics that are stored in the database as job packages run. The first test serves
 * a small site from a local HTTP server and runs packages A, B and A again through
 * DispatcherManager, as the main frame does. It then checks the last stored row for each package
 * and the full history. The second test saves 25 rows directly and checks that paging returns the
 * newest first. DBManager must be initialised on the temporary folder before the monitor and the
 * dispatcher manager start.
 */
package com.dradavex.darcy.core.job.statistics;

import static org.junit.jupiter.api.Assertions.*;

import com.dradavex.darcy.core.util.db.DBManager;
import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.tracking.DownloadTracker;
import com.ralvilia.app.util.DispatcherManager;
import com.sun.net.httpserver.HttpServer;

import de.phleisch.app.itsucks.core.impl.DispatcherThread;
import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StatisticsMonitorTest {

    @TempDir
    Path tmp;

    /** Three runs of two packages through the dispatcher manager, as the main frame starts them. */
    @Test
    void runsAreRecordedAndLastStatisticsIsPerPackage() throws Exception {
        // Port 0 lets the system pick a free loopback port, and the URL is built from the port it
        // chose.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // The root page links to /a.html and /missing.html, so each run meets three URLs. The
            // root and a.html succeed, and missing.html gets a 404; this gives the 3 total, 2
            // finished and 1 error asserted below.
            byte[] body = (path.equals("/") ? "<html><a href=\"/a.html\">a</a> <a href=\"/missing.html\">m</a></html>"
                    : "<html>page a</html>").getBytes();
            ex.getResponseHeaders().set("Content-Type", "text/html");
            ex.sendResponseHeaders(path.equals("/missing.html") ? 404 : 200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            DBManager.init(tmp.toFile());
            StatisticsMonitor.init();
            DispatcherManager.start();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            SerializableJobPackage a = newPackage("A", url), b = newPackage("B", url);
            // Before any run, package A has no stored statistics.
            assertNull(DBManager.getJPLastStatistics(a.getId()));

            run(a);
            run(b);
            // Only the third run, A's second, is kept, because its row must be the one returned as
            // A's last statistics.
            JobPackageStatistics live = run(a);

            JobPackageStatistics last = DBManager.getJPLastStatistics(a.getId());
            // The start time identifies the run, so this proves that A's second run replaced the
            // first as its last row.
            assertEquals(live.getStartTime(), last.getStartTime());
            assertEquals("A", last.getJobPackageName());
            assertEquals(3, last.getTotalUrls());
            assertEquals(2, last.getFinished());
            assertEquals(1, last.getErrors());
            assertTrue(last.getBytesDownloaded() > 0);
            assertTrue(last.getEndTime() >= last.getStartTime());
            assertEquals("B", DBManager.getJPLastStatistics(b.getId()).getJobPackageName());

            // With null as the first argument, the rows of both packages come back: one for each
            // of the three runs. Index 0 is the newest, which is A's second run.
            List<JobPackageStatistics> history = DBManager.getJPStatistics(null, 0, 20);
            assertEquals(3, history.size());
            assertEquals(3, DBManager.getTotalJPStatisticsNo());
            assertEquals(last.getStartTime(), history.get(0).getStartTime());
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop(0);
        }
    }

    private SerializableJobPackage newPackage(String name, String url) {
        CrawlConfig config = new CrawlConfig();
        config.setName(name);
        config.setSavePath(new File(tmp.toFile(), name).getPath());
        config.setStartUrl(url);
        return config.getSerializableJobPackage();
    }

    /** Runs one package to its end and returns the monitor's statistics as FINISH leaves them. */
    private JobPackageStatistics run(SerializableJobPackage pkg) throws Exception {
        DispatcherManager manager = DispatcherManager.getInstance();
        // createDispatcher makes the dispatcher current and registers the manager's own FINISH
        // observer before this test's observer.
        DispatcherThread dispatcher = manager.createDispatcher(pkg);
        CountDownLatch finished = new CountDownLatch(1);
        // A one-element array lets the observer lambda hand its result back to this method.
        JobPackageStatistics[] stored = new JobPackageStatistics[1];
        // Registered after the monitor, where the main frame's relay is; it resets the tracker too.
        dispatcher.getEventManager().registerObserver(event -> {
            if (event.getCategory() == CoreEvents.EVENT_DISPATCHER_FINISH.getCategory() && event.getType() == CoreEvents.EVENT_DISPATCHER_FINISH.getType()) {
                // The database is read at FINISH time to show that the run's row has already been
                // saved by then.
                stored[0] = DBManager.getJPLastStatistics(pkg.getId());
                DownloadTracker.getInstance().reset();
                finished.countDown();
            }
        });
        manager.startDispatcher(dispatcher);
        // The 30 second limit makes a stuck run fail the test instead of hanging it.
        assertTrue(finished.await(30, TimeUnit.SECONDS));
        // This run's row is stored before FINISH reaches the frame's observer.
        JobPackageStatistics live = StatisticsMonitor.getInstance().getJobPackageStatistics();
        assertNotNull(stored[0]);
        assertEquals(live.getStartTime(), stored[0].getStartTime());
        return live;
    }

    @Test
    void historyPagesNewestFirst() throws Exception {
        DBManager.init(tmp.toFile());
        // i % 2 alternates the ids between p1 for odd i and p0 for even i, so the newest row, i =
        // 25 with start 25000, belongs to p1.
        for (int i = 1; i <= 25; i++) {
            JobPackageStatistics s = new JobPackageStatistics();
            s.setJobPackageId("p" + (i % 2));
            s.setStartTime(i * 1000L);
            s.setEndTime(i * 1000L + 500);
            DBManager.saveJPStatistics(s);
        }
        assertEquals(25, DBManager.getTotalJPStatisticsNo());
        List<JobPackageStatistics> first = DBManager.getJPStatistics(null, 0, 20);
        assertEquals(20, first.size());
        assertEquals(25000L, first.get(0).getStartTime());
        // An offset of 20 leaves 5 of the 25 rows, and the last of them is the oldest, i = 1 with
        // start 1000.
        List<JobPackageStatistics> second = DBManager.getJPStatistics(null, 20, 20);
        assertEquals(5, second.size());
        assertEquals(1000L, second.get(4).getStartTime());
        assertEquals(25000L, DBManager.getJPLastStatistics("p1").getStartTime());
    }
}

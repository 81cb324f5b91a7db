/*
 * Runs a small crawl against a local HTTP server and checks that the example plugin, found by
 * PluginsManager, reports three URLs in its overall pane once the dispatcher finishes. The
 * plugin's observers are registered before the dispatcher starts, and the test waits for the
 * FINISH event before reading the pane.
 */
package com.ralvilia.examples.urlcounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.util.DispatcherManager;
import com.ralvilia.core.PluginsManager;
import com.ralvilia.core.plugin.AbstractPlugin.UiComponent;
import com.ralvilia.core.plugin.Plugin;
import com.ralvilia.core.ui.OverallStatsPanel;
import com.sun.net.httpserver.HttpServer;

import de.phleisch.app.itsucks.core.impl.DispatcherThread;
import de.phleisch.app.itsucks.event.impl.CoreEvents;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The example plugin, found on the class path, counts the URLs of a crawl in its overall pane. */
class UrlCounterPluginTest {

    @TempDir
    File saveDir;

    @Test
    void countsTheUrlsOfARun() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the start URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The root path answers with two links and every other path with "page", so the crawl
            // meets the root, b.html and c.html: three URLs.
            byte[] body = ("/".equals(exchange.getRequestURI().getPath())
                    ? "<a href=\"b.html\">b</a> <a href=\"c.html\">c</a>" : "page").getBytes();
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            // Passing the body length sends the reply with a fixed Content-Length, matching the
            // single write that follows.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            PluginsManager.getInstance().initPlugins();
            UrlCounterPlugin plugin = null;
            // If no UrlCounterPlugin is in the map, plugin stays null and the assertion below
            // reports it.
            for (Plugin p : PluginsManager.getInstance().getPlugins().values()) {
                if (p instanceof UrlCounterPlugin) {
                    plugin = (UrlCounterPlugin) p;
                }
            }
            assertNotNull(plugin, "UrlCounterPlugin not found by PluginsManager");
            CrawlConfig config = new CrawlConfig();
            config.setSavePath(saveDir.getAbsolutePath());
            config.setStartUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            DispatcherThread dispatcher = DispatcherManager.getInstance().createDispatcher(config.getSerializableJobPackage());
            // Registering before startDispatcher lets the plugin see the START event that resets
            // its counter and every JOB_ADDED after it.
            PluginsManager.getInstance().registerObservers(dispatcher);
            CountDownLatch finished = new CountDownLatch(1);
            dispatcher.getEventManager().registerObserver(event -> {
                if (event.getType() == CoreEvents.EVENT_DISPATCHER_FINISH.getType()) {
                    finished.countDown();
                }
            });
            DispatcherManager.getInstance().startDispatcher(dispatcher);
            // Waits at most 30 seconds, so a crawl that never finishes fails the test instead of
            // hanging it.
            assertTrue(finished.await(30, TimeUnit.SECONDS));

            OverallStatsPanel pane = (OverallStatsPanel) plugin.getUiComponent(UiComponent.OVERALL_PANEL);
            // The plugin keys its counts by dispatcher id, and the pane looks the count up under
            // this package id.
            pane.setJobPackageId(config.getId());
            pane.update();
            // Component 0 is the label the pane's constructor added.
            assertEquals("URLs found: 3", ((JLabel) pane.getComponent(0)).getText());
        } finally {
            // Stopping with no delay in finally also shuts the server down when an assertion
            // fails.
            server.stop(0);
        }
    }
}

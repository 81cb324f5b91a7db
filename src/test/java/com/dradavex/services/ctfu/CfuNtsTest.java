/*
 * Runs the update check end to end against an HTTP server on a loopback port that the system
 * picks. start gives the server one fixed XML reply and points CfuNts at it through a system
 * property. check then runs UpdateChecker and takes the single status its listener hands over
 * through a queue. stop shuts the server and clears the property after each test.
 */
package com.dradavex.services.ctfu;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvilia.app.services.update.UpdateChecker;
import com.ralvilia.app.settings.AppInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The update check as the program runs it: UpdateChecker's worker calls the service and reports to the listener. */
class CfuNtsTest {

	private HttpServer server;
	/**
	 * Written on the server's handler thread and read on the test thread, so it is volatile.
	 */
	private volatile String query;

	@BeforeEach
	void start() throws Exception {
		// Port 0 lets the system choose a free port, read back below with getAddress().getPort().
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/nts/cfu", exchange -> {
			query = exchange.getRequestURI().getQuery();
			byte[] body = ("<cfuResponse><component needsUpdate=\"true\">"
					+ "<installed><name>ralvilia</name><version>1.2.0</version></installed>"
					+ "<available><name>ralvilia</name><version>1.3.0</version></available>"
					+ "</component></cfuResponse>").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// The base URL ends at /nts/ and the handler listens on /nts/cfu, so the query assertion
		// only passes once the checker's request reaches that context under this base.
		System.setProperty(CfuNts.URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/nts/");
	}

	@AfterEach
	void stop() {
		server.stop(0);
		System.clearProperty(CfuNts.URL_PROPERTY);
	}

	private CfuResponse check() throws InterruptedException {
		AppInfo.getInstance();
		// Capacity 1: offer returns false rather than blocking if the listener were called a
		// second time.
		BlockingQueue<Object> statuses = new ArrayBlockingQueue<>(1);
		new UpdateChecker(statuses::offer).check();
		// Returns null after 30 seconds with no report, which the next assertion turns into a
		// "listener not called" failure.
		Object status = statuses.poll(30, TimeUnit.SECONDS);
		assertNotNull(status, "listener not called");
		return (CfuResponse) status;
	}

	@Test
	void newerVersionIsReported() throws Exception {
		CfuResponse response = check();
		assertEquals("ralvilia=1.2.0", query);
		assertNull(response.getFaultMessage());
		assertTrue(response.needsAnyUpdate());
		CfuComponent component = response.getComponents().get(0);
		assertEquals("1.2.0", component.getInstalled().getVersion());
		assertEquals("1.3.0", component.getAvailable().getVersion());
	}

	@Test
	void unreachableServiceGivesFaultMessage() throws Exception {
		// With the server gone the request cannot connect, yet the listener must still get a
		// CfuResponse, now holding a fault message.
		server.stop(0);
		assertNotNull(check().getFaultMessage());
	}
}

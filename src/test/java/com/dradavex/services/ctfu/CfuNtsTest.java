package com.dradavex.services.ctfu;

import static org.junit.jupiter.api.Assertions.*;

import com.dradavex.services.NtsInvokeException;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CfuNtsTest {

	private HttpServer server;
	private String query;

	@BeforeEach
	void startService() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/nts/cfu", exchange -> {
			query = exchange.getRequestURI().getQuery();
			String installed = query.substring(query.indexOf('=') + 1);
			byte[] body = ("<cfuResponse><component needsUpdate=\"" + !installed.equals("1.3.0") + "\">"
					+ "<installed><name>ralvilia</name><version>" + installed + "</version></installed>"
					+ "<available><name>ralvilia</name><version>1.3.0</version>"
					+ "<downloadUrl>http://127.0.0.1/nts/files/u.zip</downloadUrl></available>"
					+ "</component></cfuResponse>").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.setProperty(CfuNts.URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/nts/");
	}

	@AfterEach
	void stopService() {
		server.stop(0);
		System.clearProperty(CfuNts.URL_PROPERTY);
	}

	private CfuResponse check(String version) throws NtsInvokeException {
		CfuNts nts = new CfuNts("http://product.example/nts/");
		nts.setParameter("ralvilia", version);
		nts.invoke();
		return nts.getResponse();
	}

	@Test
	void olderVersionGetsTheAvailableUpdate() throws Exception {
		CfuResponse response = check("1.2.0");
		assertEquals("ralvilia=1.2.0", query);
		assertTrue(response.needsAnyUpdate());
		assertNull(response.getFaultMessage());
		CfuComponent component = response.getComponents().get(0);
		assertEquals("1.2.0", component.getInstalled().getVersion());
		assertEquals("1.3.0", component.getAvailable().getVersion());
		assertEquals("http://127.0.0.1/nts/files/u.zip", component.getAvailable().getDownloadUrl());
	}

	@Test
	void latestVersionNeedsNoUpdate() throws Exception {
		assertFalse(check("1.3.0").needsAnyUpdate());
	}

	@Test
	void unreachableServiceThrows() {
		server.stop(0);
		assertThrows(NtsInvokeException.class, () -> check("1.2.0"));
	}
}

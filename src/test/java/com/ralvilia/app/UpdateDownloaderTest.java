/*
 * Downloads an update archive from a loopback HTTP server through UpdateDownloader. It checks the
 * saved file's place under the user directory, its size and the last progress value reported. It
 * then calls installAndRestart with System.exit intercepted, and reads ShutdownHandler's private
 * actions list by reflection. That list must hold an updater launch whose arguments are the
 * archive path and the working directory.
 */
package com.ralvilia.app;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvilia.app.settings.ConfigManager;
import com.ralvilia.app.ui.update.UpdateDownloader;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class UpdateDownloaderTest {

	@SuppressWarnings({"removal", "unchecked"})
	@Test
	void installDownloadsIntoFilesAndRegistersTheUpdater() throws Exception {
		// 5000 zero bytes; only the length is checked after the download.
		byte[] update = new byte[5000];
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/nts/files/", exchange -> {
			exchange.sendResponseHeaders(200, update.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(update);
			}
		});
		server.start();
		// Both are set up before the downloader runs: the saved path is built from ConfigManager's
		// user directory, and the restart registers its action with ShutdownHandler.
		ConfigManager.load();
		ShutdownHandler.init();
		List<Object> progress = new ArrayList<>();
		UpdateDownloader downloader = new UpdateDownloader(progress::add,
				"http://127.0.0.1:" + server.getAddress().getPort() + "/nts/files/update-1.3.0.zip");
		downloader.download();
		server.stop(0);

		File saved = new File(ConfigManager.getUserDirectory(), "files/update-1.3.0.zip");
		assertEquals(saved, downloader.getDownloadedFile());
		assertEquals(update.length, Files.size(saved.toPath()));
		assertEquals(100, progress.get(progress.size() - 1));

		// Grants every permission but throws on exit, so the exit inside installAndRestart
		// surfaces as a SecurityException instead of ending the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			assertThrows(SecurityException.class, downloader::installAndRestart);
		} finally {
			// Runs even when the assertion fails, so later code runs without the custom manager.
			System.setSecurityManager(null);
		}
		Field field = ShutdownHandler.class.getDeclaredField("actions");
		field.setAccessible(true);
		List<CloseAction> actions = (List<CloseAction>) field.get(null);
		LaunchUpdaterAction action = (LaunchUpdaterAction) actions.get(0);
		// new File("").getAbsolutePath() is the current working directory.
		assertArrayEquals(new String[] {saved.getAbsolutePath(), new File("").getAbsolutePath()}, action.args);
		// not started at the end of the test run
		actions.clear();
	}
}

// Part of the replacement of the outside crawler library de.phleisch.app.itsucks (no registry serves it),
// written from the application's callers.
package de.phleisch.app.itsucks.configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * String settings kept in <code>${user.home}/.darcy/darcy.properties</code>. The file is loaded on
 * first use and written by {@link #save()}.
 */
public class ApplicationConfiguration {

	private static final Logger log = Logger.getLogger(ApplicationConfiguration.class.getName());

	private final Properties properties = new Properties();
	private boolean loaded;

	/** @return the stored value, or null if the key is missing */
	public synchronized String getValue(String key) {
		load();
		return properties.getProperty(key);
	}

	public synchronized void setValue(String key, String value) {
		load();
		if (value == null) {
			properties.remove(key);
		} else {
			properties.setProperty(key, value);
		}
	}

	/** The per-user application directory, created when missing. */
	public File getUserDirectory() {
		File dir = new File(System.getProperty("user.home"), ".darcy");
		dir.mkdirs();
		return dir;
	}

	/** The work directory below the user directory, created when missing. */
	public File getGlobalWorkDirectory() {
		File dir = new File(getUserDirectory(), "work");
		dir.mkdirs();
		return dir;
	}

	public synchronized void save() throws IOException {
		load();
		try (OutputStream out = new FileOutputStream(getConfigurationFile())) {
			properties.store(out, "Darcy configuration");
		}
	}

	private File getConfigurationFile() {
		return new File(getUserDirectory(), "darcy.properties");
	}

	private void load() {
		if (loaded) {
			return;
		}
		loaded = true;
		File file = getConfigurationFile();
		if (!file.isFile()) {
			return;
		}
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		} catch (IOException | IllegalArgumentException e) {
			log.log(Level.WARNING, "Cannot load the configuration file " + file, e);
		}
	}
}

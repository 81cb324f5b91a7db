package com.ralvilia.core;

import com.ralvilia.core.plugin.Plugin;

import de.phleisch.app.itsucks.core.Dispatcher;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Finds the Plugin implementations listed in META-INF/services/com.ralvilia.core.plugin.Plugin,
 * on the class path and in the jars of the "plugins" folder of the application folder (the
 * working directory), and hands them to the application.
 */
public class PluginsManager {

    /** Folder, relative to the application folder, whose jars are searched for plugins. */
    private static final String PLUGINS_FOLDER = "plugins";

    private static Log log = LogFactory.getLog(PluginsManager.class);

    private static PluginsManager instance = null;

    private final Map<Integer, Plugin> plugins = new LinkedHashMap<Integer, Plugin>();

    private boolean initialized = false;

    private PluginsManager() {
    }

    public static synchronized PluginsManager getInstance() {
        if (instance == null) {
            instance = new PluginsManager();
        }
        return instance;
    }

    /**
     * Loads every plugin once; a plugin that cannot be loaded is logged and skipped.
     */
    public synchronized void initPlugins() {
        if (initialized) {
            return;
        }
        initialized = true;

        ServiceLoader<Plugin> loader = ServiceLoader.load(Plugin.class, createClassLoader(new File(PLUGINS_FOLDER)));
        Iterator<Plugin> i = loader.iterator();
        while (true) {
            try {
                if (!i.hasNext()) {
                    break;
                }
                Plugin plugin = i.next();
                plugins.put(plugins.size(), plugin);
                log.info("Plugin loaded: " + plugin.getClass().getName());
            } catch (ServiceConfigurationError e) {
                log.error("Cannot load plugin: " + e.getMessage());
            }
        }
    }

    /**
     * The application's class loader, extended with the jars of the folder when there are any.
     */
    private ClassLoader createClassLoader(File folder) {
        ClassLoader parent = PluginsManager.class.getClassLoader();
        File[] files = folder.listFiles();
        if (files == null) {
            return parent;
        }
        List<URL> jars = new ArrayList<URL>();
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase().endsWith(".jar")) {
                try {
                    jars.add(file.toURI().toURL());
                } catch (MalformedURLException e) {
                    log.error("Cannot read plugin jar " + file + ": " + e.getMessage());
                }
            }
        }
        if (jars.isEmpty()) {
            return parent;
        }
        return new URLClassLoader(jars.toArray(new URL[jars.size()]), parent);
    }

    /**
     * The loaded plugins keyed by load order (0, 1, ...); empty before initPlugins.
     */
    public Map<Integer, Plugin> getPlugins() {
        return Collections.unmodifiableMap(plugins);
    }

    /**
     * Hands a new dispatcher to every plugin.
     */
    public void registerObservers(Dispatcher dispatcher) {
        for (Plugin plugin : plugins.values()) {
            plugin.registerObservers(dispatcher);
        }
    }
}

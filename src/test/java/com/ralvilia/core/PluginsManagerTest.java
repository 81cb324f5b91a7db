package com.ralvilia.core;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.ralvilia.core.plugin.AbstractPlugin;
import com.ralvilia.core.plugin.Plugin;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.core.impl.DispatcherThread;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import org.junit.jupiter.api.Test;

/**
 * A plugin listed in META-INF/services on the class path is loaded at startup and gets every new
 * dispatcher.
 */
class PluginsManagerTest {

    /** Listed in src/test/resources/META-INF/services/com.ralvilia.core.plugin.Plugin. */
    public static class RecordingPlugin extends AbstractPlugin {
        Dispatcher dispatcher;

        @Override
        public void registerObservers(Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }

    @Test
    void findsServicePluginAndHandsItNewDispatchers() {
        PluginsManager manager = PluginsManager.getInstance();
        manager.initPlugins();

        RecordingPlugin plugin = null;
        for (Plugin p : manager.getPlugins().values()) {
            if (p instanceof RecordingPlugin) {
                plugin = (RecordingPlugin) p;
            }
        }

        DispatcherThread dispatcher = new DispatcherThread(new SerializableJobPackage());
        manager.registerObservers(dispatcher);
        assertSame(dispatcher, plugin.dispatcher);
    }
}

/*
 * Checks every help topic in turn. A fresh button linked to the topic is clicked on the event
 * thread, and the JHelp viewer in a showing window must then be on the topic's ID. Its current
 * page must be an .html resource whose contents contain an h2 heading. HelpLinker.init runs once
 * before all tests, and every window is disposed after them.
 */
package com.ralvilia.app.ui.common.help;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.InputStream;
import java.net.URL;

import javax.help.JHelp;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Help buttons open their topic's page of the help set loaded at startup. */
class HelpLinkerTest {

    @BeforeAll
    static void load() throws Exception {
        // Loads the help set once; every topic in the test uses it.
        HelpLinker.init();
    }

    @AfterAll
    static void hide() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    @Test
    void eachTopicOpensItsPage() throws Exception {
        for (HelpTopic topic : HelpTopic.values()) {
            JButton button = new JButton("Help");
            // Each topic gets a new button, so no link from an earlier topic is reused.
            HelpLinker.link(button, topic);
            SwingUtilities.invokeAndWait(button::doClick);
            JHelp help = shownHelp();
            assertNotNull(help, "no help window is shown");
            // getCurrentID must match the topic's own ID, so a click that opened the help on some
            // other page fails here.
            assertEquals(topic.getId(), help.getModel().getCurrentID().id);
            URL page = help.getModel().getCurrentURL();
            // The page URL is the failure message, naming the page that broke the check.
            assertTrue(page.getPath().endsWith(".html"), String.valueOf(page));
            try (InputStream in = page.openStream()) {
                // Read with the platform default charset; only the presence of "<h2>" is checked.
                assertTrue(new String(in.readAllBytes()).contains("<h2>"));
            }
        }
    }

    /** The help viewer of the window that is showing, or null. */
    private static JHelp shownHelp() {
        for (Window window : Window.getWindows()) {
            // Hidden windows are skipped, so a disposed or closed viewer is never returned.
            JHelp help = window.isShowing() ? find(window) : null;
            if (help != null) {
                return help;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first JHelp met, or null when the container holds none.
     */
    private static JHelp find(Container container) {
        for (Component child : container.getComponents()) {
            if (child instanceof JHelp) {
                return (JHelp) child;
            }
            JHelp help = child instanceof Container ? find((Container) child) : null;
            if (help != null) {
                return help;
            }
        }
        return null;
    }
}

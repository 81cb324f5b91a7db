/*
 * Runs the whole startup sequence once to get the main frame, then clicks the About menu item by
 * its text. The labels of the About dialog must include the name-and-version line and the contact
 * address. click walks each top-level menu's direct items on the event thread and clicks every
 * item with that text. It then returns the first showing window of the wanted class.
 */
package com.ralvilia.app.ui.main;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvilia.app.settings.AppInfo;
import com.ralvilia.app.startup.StartupSequence;
import com.ralvilia.app.ui.common.dialogs.about.AboutDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Help > About shows the name and version. */
class MainFrameMenuTest {

    static MainFrame frame;

    @BeforeAll
    static void create() throws Exception {
        StartupSequence startup = new StartupSequence();
        // Every step runs, including the one that builds the main frame, before getInstance is
        // read.
        while (startup.hasNext()) {
            startup.runNext();
        }
        frame = MainFrame.getInstance();
    }

    @Test
    void aboutShowsNameAndVersion() throws Exception {
        Window about = click("About", AboutDialog.class);
        List<String> texts = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> collect(about, texts));
        // texts.toString() as the message lists every label found when the check fails.
        assertTrue(texts.contains("Darcy Ripper v. 1.2.0"), texts.toString());
        assertTrue(texts.contains(AppInfo.CONTACT_EMAIL), texts.toString());
    }

    private static Window click(String item, Class<?> type) throws Exception {
        // Only each menu's direct components are searched, so items inside submenus are never
        // found.
        SwingUtilities.invokeAndWait(() -> {
            for (int m = 0; m < frame.getJMenuBar().getMenuCount(); m++) {
                for (Component c : frame.getJMenuBar().getMenu(m).getMenuComponents()) {
                    if (c instanceof JMenuItem && item.equals(((JMenuItem) c).getText())) ((JMenuItem) c).doClick();
                }
            }
        });
        // Checked once, right after the event-thread task returns, with no retry; the dialog must
        // already be showing by then.
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) return w;
        }
        throw new AssertionError(item + " opened no " + type.getSimpleName());
    }

    /**
     * Collects label texts from all descendants, depth-first.
     */
    private static void collect(Container root, List<String> texts) {
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel) texts.add(((JLabel) c).getText());
            if (c instanceof Container) collect((Container) c, texts);
        }
    }
}

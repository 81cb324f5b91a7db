package com.ralvilia.app.ui.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvilia.app.settings.AppInfo;
import com.ralvilia.app.startup.StartupSequence;
import com.ralvilia.app.ui.common.dialogs.about.AboutDialog;
import com.ralvilia.app.ui.main.toolbar.ToolbarAction;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The main window's menus and toolbar reach their handlers; Help > About shows name and version. */
class MainFrameMenuTest {

    static MainFrame frame;

    @BeforeAll
    static void create() throws Exception {
        StartupSequence startup = new StartupSequence();
        while (startup.hasNext()) {
            startup.runNext();
        }
        frame = MainFrame.getInstance();
    }

    @Test
    void menusAndToolbarUseTheirHandlers() {
        assertEquals("Darcy Ripper v. 1.2.0", frame.getTitle());
        Map<String, String> relays = new HashMap<>();
        String[] pairs = {"New", "New", "Open...", "Open", "Edit", "Edit", "Save", "Save", "Save As...", "SaveAs",
            "Save All", "SaveAll", "Close", "Close", "Close All", "CloseAll", "New Batch Process", "New",
            "Exit", "WindowCloseRequest", "Start", "Start", "Pause", "Pause", "Stop", "Stop",
            "Clear All Tables", "Clear", "Last Statistics", "Info", "History", "History",
            "Regular Expression Tester", "RegexTester", "License", "LicenseDialog", "Send Feedback", "Feedback",
            "Check for Updates...", "LicenseDialog", "About", "FirstDialog"};
        for (int i = 0; i < pairs.length; i += 2) relays.put(pairs[i], pairs[i + 1] + "Relay");
        List<String> menus = new ArrayList<>();
        for (int m = 0; m < frame.getJMenuBar().getMenuCount(); m++) {
            JMenu menu = frame.getJMenuBar().getMenu(m);
            menus.add(menu.getText());
            for (Component c : menu.getMenuComponents()) {
                if (c instanceof JMenuItem && relays.containsKey(((JMenuItem) c).getText())) {
                    String text = ((JMenuItem) c).getText();
                    assertEquals(relays.remove(text), ((JMenuItem) c).getActionListeners()[0].getClass().getSimpleName(), text);
                }
            }
        }
        assertEquals(List.of("File", "Job", "Utilities", "Help"), menus);
        assertTrue(relays.isEmpty(), relays.toString());
        String[] names = {"CreateNew", null, "Open", "Edit", "Save", "SaveAll", "Start", "Pause", "Stop", "Statistics", "Manager"};
        for (ToolbarAction action : ToolbarAction.values()) {
            String name = names[action.ordinal()];
            assertEquals(name, action.getListener() == null ? null
                    : action.getListener().getClass().getSimpleName().replace("ActionListener", ""), action.name());
        }
    }

    @Test
    void aboutShowsNameAndVersion() throws Exception {
        Window about = click("About", AboutDialog.class);
        List<String> texts = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> collect(about, texts));
        assertTrue(texts.contains("Darcy Ripper v. 1.2.0"), texts.toString());
        assertTrue(texts.contains(AppInfo.CONTACT_EMAIL), texts.toString());
    }

    private static Window click(String item, Class<?> type) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (int m = 0; m < frame.getJMenuBar().getMenuCount(); m++) {
                for (Component c : frame.getJMenuBar().getMenu(m).getMenuComponents()) {
                    if (c instanceof JMenuItem && item.equals(((JMenuItem) c).getText())) ((JMenuItem) c).doClick();
                }
            }
        });
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) return w;
        }
        throw new AssertionError(item + " opened no " + type.getSimpleName());
    }

    private static void collect(Container root, List<String> texts) {
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel) texts.add(((JLabel) c).getText());
            if (c instanceof Container) collect((Container) c, texts);
        }
    }
}

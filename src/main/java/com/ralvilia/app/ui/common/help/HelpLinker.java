package com.ralvilia.app.ui.common.help;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.help.DefaultHelpBroker;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Links the application's windows to the JavaHelp help set (help/darcy.hs on the class path).
 * The help set is loaded by init() at startup; until then, or when it fails, help requests are
 * only logged.
 */
public final class HelpLinker {

    private static Log log = LogFactory.getLog(HelpLinker.class);

    /** Class path location of the help set. */
    public static final String HELP_SET = "help/darcy.hs";

    private static HelpSet helpSet = null;
    private static HelpBroker broker = null;

    private HelpLinker() {
    }

    /**
     * Loads the help set and creates the help broker.
     *
     * @throws HelpSetException when the help set is missing or cannot be read
     */
    public static void init() throws HelpSetException {
        ClassLoader loader = HelpLinker.class.getClassLoader();
        URL url = HelpSet.findHelpSet(loader, HELP_SET);
        if (url == null) {
            throw new HelpSetException("Help set " + HELP_SET + " not found.");
        }
        helpSet = new HelpSet(loader, url);
        broker = helpSet.createHelpBroker();
    }

    /**
     * Opens the help window on the given topic.
     *
     * @param topic  topic to display
     * @param window window asking for help; a modal dialog becomes the help window's owner so
     *               the help can be used while the dialog is open. May be null.
     */
    public static void showTopic(HelpTopic topic, Window window) {
        if (broker == null) {
            log.warn("Help is not available, cannot display " + topic.getId());
            return;
        }
        if (broker instanceof DefaultHelpBroker) {
            ((DefaultHelpBroker) broker).setActivationWindow(window);
        }
        broker.setCurrentID(topic.getId());
        broker.setDisplayed(true);
    }

    /**
     * F1 anywhere in the window of the root pane opens the topic.
     */
    public static void enableHelpKey(JRootPane rootPane, HelpTopic topic) {
        rootPane.registerKeyboardAction(new HelpTopicListener(topic),
                KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Choosing the menu item opens the topic.
     */
    public static void enableHelpOnItem(JMenuItem item, HelpTopic topic) {
        item.addActionListener(new HelpTopicListener(topic));
    }

    /**
     * Clicking the button opens the topic.
     */
    public static void link(JButton button, HelpTopic topic) {
        button.addActionListener(new HelpTopicListener(topic));
    }

    /**
     * Shows the help window on the given screen.
     */
    public static void setScreenDevice(GraphicsDevice device) {
        if (broker == null) {
            return;
        }
        GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        for (int i = 0; i < devices.length; i++) {
            if (devices[i].equals(device)) {
                broker.setScreen(i);
                return;
            }
        }
    }
}

package com.ralvilia.app.ui.dialogs.help;

import java.awt.GraphicsDevice;

import javax.swing.JButton;

/**
 * Help links of the dialogs; the work is done by com.ralvilia.app.ui.common.help.HelpLinker.
 */
public final class HelpLinker {

    private HelpLinker() {
    }

    public static void link(JButton button, HelpTopic topic) {
        com.ralvilia.app.ui.common.help.HelpLinker.linkHelp(button, topic.getTopic());
    }

    public static void setScreenDevice(GraphicsDevice device) {
        com.ralvilia.app.ui.common.help.HelpLinker.setScreenDevice(device);
    }
}

package com.ralvilia.app.ui.main.help;

import javax.swing.JButton;

/**
 * Help links of the main window's utilities; the work is done by
 * com.ralvilia.app.ui.common.help.HelpLinker.
 */
public final class HelpLinker {

    private HelpLinker() {
    }

    public static void link(JButton button, HelpTopic topic) {
        com.ralvilia.app.ui.common.help.HelpLinker.linkHelp(button, topic.getTopic());
    }
}

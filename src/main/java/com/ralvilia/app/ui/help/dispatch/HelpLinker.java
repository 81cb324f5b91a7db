package com.ralvilia.app.ui.help.dispatch;

/**
 * Startup entry of the help system; the work is done by com.ralvilia.app.ui.common.help.HelpLinker.
 */
public final class HelpLinker {

    private HelpLinker() {
    }

    /**
     * Loads the help set.
     *
     * @throws Exception when the help set cannot be loaded
     */
    public static void init() throws Exception {
        com.ralvilia.app.ui.common.help.HelpLinker.init();
    }
}

/*
 * Ends the whole JVM with status 0 as soon as the user asks to close the watched window.
 */
package com.ralvilia.app.ui.domponents;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExitOnCloseListener extends WindowAdapter {

    final DemoRunner runner;
    ExitOnCloseListener(DemoRunner runner) {
        this.runner = runner;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        System.exit(0);
    }
}

/*
 * Opens an empty modal dialog on a throwaway frame, and ends the program when that dialog is
 * closed.
 */
package com.ralvilia.app.ui.domponents;

import javax.swing.JFrame;

final class DemoRunner implements Runnable {

    @Override
    public void run() {

        ContentDialog dialog = new ContentDialog(new JFrame(), true, "bla bla");

        dialog.addWindowListener(new ExitOnCloseListener(this));
        dialog.setVisible(true);
    }
}

/*
 * Shows the wait dialog later on the event thread, unless it stopped waiting before this task ran.
 */
package com.ralvilia.app.ui.domponents;

final class ShowWaitDialogTask implements Runnable {
    final WaitDialog dialog;
    ShowWaitDialogTask(WaitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!dialog.isWaiting()){
            return;
        }
        
        dialog.setVisible(true);
    }
}

package com.ralvilia.app.ui.dialogs.message.error;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**    
  * 창을 닫을 때 ErrorBaseDialog를 dispose 하는 WindowAdapter
  */

class WindowCloseListener extends WindowAdapter {
    
    /**
     * 닫을 대상 ErrorBaseDialog
     */
    final ErrorBaseDialog dialog;

    WindowCloseListener(ErrorBaseDialog dialog) {
        super();
        this.dialog = dialog;
    }
    /**
     * windowClosing메소드는 창이 닫힐 때 dialog의 dispose 메소드를 호출한다. 
     */
    @Override
    public void windowClosing(WindowEvent e) {
        // Only disposes and leaves result as it was, so closing from the title bar makes
        // showMessage return -1.
        this.dialog.dispose();
    }
}

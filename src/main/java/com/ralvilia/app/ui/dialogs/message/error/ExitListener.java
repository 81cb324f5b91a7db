package com.ralvilia.app.ui.dialogs.message.error;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 액션 이벤트가 발생하면 프로그램을 종료 코드 1로 즉시 종료시키는 리스너
 */
class ExitListener implements ActionListener { 

    final DefaultErrorDialog dialog;
    
    /**
     * 
     * @param dialog 이 리스너가 바인딩 된 에러 다이얼로그
     */
    ExitListener(DefaultErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Ends the program with status 0, as its only caller does when the message is closed
        // (a second instance); it never returns, so the dialog's result stays -1.
        System.exit(0);
    }
}

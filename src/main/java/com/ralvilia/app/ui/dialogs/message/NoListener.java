package com.ralvilia.app.ui.dialogs.message;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  SaveAllDialog의 No 버튼 액션 이벤트를 처리하는 리스너이다.
 */
class NoListener implements ActionListener {

    /**
     * 결과를 설정할 SaveAllDialog
     */
    final SaveAllDialog dialog;

    NoListener(SaveAllDialog dialog) {
        this.dialog = dialog;
    }
    /**
     * 결과값을 2로 설정하고 dialog를 디스포스 처리한다.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Code 2 means No. It is set before dispose so it is in place when the dialog closes.
        this.dialog.result = 2;
        this.dialog.dispose();
    }
}

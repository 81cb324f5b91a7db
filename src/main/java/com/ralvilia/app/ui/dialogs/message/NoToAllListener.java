package com.ralvilia.app.ui.dialogs.message;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * SaveAllDialog의 No to All 버튼 액션 이벤트를 처리하는 리스너이다.
 */
class NoToAllListener implements ActionListener {

    /**
     *  결과를 설정할 SaveAllDialog
     */
    final SaveAllDialog dialog;

    NoToAllListener(SaveAllDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Code 3 means No to All. It is written before dispose, like the other save-all buttons.
        this.dialog.result = 3;
        this.dialog.dispose();
    }
}

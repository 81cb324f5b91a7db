package com.ralvilia.app.ui.dialogs.message;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//SaveDialog의 No 버튼 액션 이벤트를 처리하는 리스너
class SaveNoListener implements ActionListener {

    /**
     * 결과를 설정할 SaveDialog
     */
    final SaveDialog dialog;

    SaveNoListener(SaveDialog dialog) {
        this.dialog = dialog;
    }
    /**
     * dialog의 결과값을 1로 설정하고 dialog를 dispose 시킨다.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Set before dispose so a caller reading result after the dialog closes sees 1.
        this.dialog.result = 1;
        this.dialog.dispose();
    }
}

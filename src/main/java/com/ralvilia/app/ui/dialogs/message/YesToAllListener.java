package com.ralvilia.app.ui.dialogs.message;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * SaveAllDialog의 Yes to All 버튼 액션 이벤트를 처리하는 리스너이다.
 */

class YesToAllListener implements ActionListener {

    final SaveAllDialog dialog;

    YesToAllListener(SaveAllDialog dialog) {
        this.dialog = dialog;
    }
    /**
     * 결과값을 1로 설정하고 dialog를 디스포스 처리한다.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Code 1 means Yes to All. It is written before dispose so the waiting caller reads it.
        this.dialog.result = 1;
        this.dialog.dispose();
    }
}

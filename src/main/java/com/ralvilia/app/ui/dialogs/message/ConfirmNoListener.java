package com.ralvilia.app.ui.dialogs.message;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmNoListener implements ActionListener {
    /**
     * 결과를 설정할 ConfirmDialog를 참조한다.
     */
    final ConfirmDialog dialog;
    /**
     * ConfirmNoListener 클래스의 생성자로 ConfirmDialog 을 dialog로써 참조한다.
     * @param dialog No 버튼에 바인딩 될 ConfirmDialog를 참조한다.
     */
    ConfirmNoListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
    /**
     * actionPerformed  메소드는 액션이벤트가 발생시 동작하는 것으로서 result의 변수에 1을 할당한다.
     * dialog를 화면에서 dispose 시킨다.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // result is written before dispose so code that reads it once the dialog closes sees 1,
        // the No code.
        this.dialog.result = 1;
        this.dialog.dispose();
    }
}

package com.ralvilia.app.ui.dialogs.message;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * SaveAllDialog의 Cancel 버튼 액션 이벤트를 처리하는 리스너이다.
 */
class CancelListener implements ActionListener {

    final SaveAllDialog dialog;

    CancelListener(SaveAllDialog dialog) {
        this.dialog = dialog;
    }
    /**
     *  결과값을 4로 설정하고 dialog를 디스포스 처리한다.
     */
    
    @Override
    public void actionPerformed(ActionEvent e) {
        // Code 4 means Cancel and is the highest SaveAllDialog code. It is set before dispose.
        this.dialog.result = 4;
        this.dialog.dispose();
    }
}

package com.ralvilia.app.ui.dialogs.message;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class YesListener implements ActionListener {

    //SaveAllDialog의 Yes 버튼 이벤트를 처리할 대상 다이얼로그
    final SaveAllDialog dialog;

    /**
     * 
     * @param dialog Yes 버튼에 바인딩 될 SaveAllDialog를 참조한다.
     * 
     */
    YesListener(SaveAllDialog dialog) {
        this.dialog = dialog;
    }
    
    /**
     * 결과값을 0으로 설정하고 dialog를 디스포스 처리한다.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Code 0 means Yes. It is set before dispose so the caller sees it once the dialog closes.
        this.dialog.result = 0;
        this.dialog.dispose();
    }
}

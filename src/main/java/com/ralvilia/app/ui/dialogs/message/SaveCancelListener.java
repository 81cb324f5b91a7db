package com.ralvilia.app.ui.dialogs.message;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveCancelListener implements ActionListener {
    /**
     * 결과를 설정할 SaveDialog
     */
    final SaveDialog dialog;
   /**
    * @param dialog Cancel 버튼에 바인딩 될 SaveDialog를 참조한다.
    */
    SaveCancelListener(SaveDialog dialog) {
        this.dialog = dialog;
        
    }
    /**
     * actionPerformed  메소드는 dialog의 결과값을 2로 설정하고 dialog를 dispose 시킨다.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Cancel is code 2. result is written before dispose so whoever reads it after closing
        // sees it.
        this.dialog.result = 2;
        this.dialog.dispose();
    }
}

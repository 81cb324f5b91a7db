package com.ralvilia.app.ui.dialogs.message;

import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.settings.AppInfo;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;
import com.ralvilia.app.ui.windows.dialogs.ModalDialog;

import javax.swing.JButton;

/**
 * Single-button error dialog with the error icon. The OK button is built by the factory with this
 * dialog, and no listener is attached here.
 */
public class ErrorDialog extends ModalDialog {

    /**
     * TITLE and DEFAULT_MESSAGE are computed once, when the class initialises, from
     * AppInfo.getApplicationName().
     */
    public static final String TITLE = AppInfo.getApplicationName() + " Error";  //에러 다이얼로그의 타이틀 바에 표시할 상수 선언
    public static final String DEFAULT_MESSAGE = AppInfo.getApplicationName() + " has encountered an unexpected error.";  //기본 에러 메세지
    public static final String defaultDetails = null;  //디폴트로 null 값을 가진다.

    /**
     * ErrorDialog 생성자, 다른 생성자를 호출하여 초기화를한다.
     * TITLE값을 셋팅하여서 제목창에 표시하게 한다.
     */
    public ErrorDialog() {
        // The title is applied only by this no-argument constructor.
        this(null, true);
        this.setTitle(TITLE);
    }

    /**
     * ErrorDialog 생성자, 부모 프레임에 속한 모달 다이얼로그를 만든다. 
     * initComponent 메소드를 사용하여 구성요소를 설정한다. 
     * @param parent 다이얼로그가 속한 부모 Frame
     * @param modal 사용되지 않으며, 다이얼로그는 항상 모달로 생성된다.
     */
    public ErrorDialog(java.awt.Frame parent, boolean modal) {
        super(parent, true);
        initComponents();
    }

    /**
     * 창에 표시할 에러 아이콘과 메시지정보, OK 버튼을 설정한다.
     */
    private void initComponents() {
        iconLabel.setIcon(IconLoader.getIcon(ImageKey.MESSAGE_ERROR));  //IconLoader 와 ImageKey를 사용하여      
        messageLabel.setText(DEFAULT_MESSAGE);                          //이미지와 메시지 값을 설정한다.

        JButton ok = ButtonFactory.createButton(this, "OK");  //ButtonFactory를 사용하여, 이 다이얼로그의 OK 버튼을 만든다.

        buttonPanel.add(ok);
    }

    @Override
    protected void setDefaults() {
        this.message = DEFAULT_MESSAGE;
        this.details = defaultDetails;
    }
}

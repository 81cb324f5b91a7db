package com.ralvilia.app.ui.dialogs.message;

import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;
import com.ralvilia.app.ui.windows.dialogs.ModalDialog;

import javax.swing.JButton;

/**
 * Information dialog with one OK button. Its TITLE and messages are fixed strings, not built from
 * AppInfo.
 */
public class InfoDialog extends ModalDialog {


    //타이틀, 기본 메세지, 기본 상세 내용을 상수로서 선언한다.
    public static final String TITLE = "Darcy Info";
    public static final String DEFAULT_MESSAGE = "Darcy has encountered an unexpected error.";
    public static final String defaultDetails = null;
    
    //InfoDialog 다이얼로그 클래스의 객체 생성자
    public InfoDialog() {
        this(null, true);
        // Only this constructor sets the title.
        this.setTitle(TITLE);
    }
    //ModalDialog 생성자를 호출해 항상 모달 다이얼로그로 만들고 구성요소를 초기화 해줌.
    public InfoDialog(java.awt.Frame parent, boolean modal) {
        super(parent, true);
        initComponents();
    }
    //정보 아이콘, 디폴트 메세지 및 OK 버튼을 설정한다. 
    private void initComponents() {
        iconLabel.setIcon(IconLoader.getIcon(ImageKey.MESSAGE_INFO));
        messageLabel.setText(DEFAULT_MESSAGE);

        // The factory receives this dialog, and no listener is attached here.
        JButton ok = ButtonFactory.createButton(this, "OK");

        this.buttonPanel.add(ok);
    }

    //디폴트 메세지 및 상세 내용을 설정한다.
    @Override
    protected void setDefaults() {
        this.message = DEFAULT_MESSAGE;
        this.details = defaultDetails;
    }
}

package com.ralvilia.app.ui.dialogs.message;

import com.ralvilia.app.settings.AppInfo;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;
import com.ralvilia.app.ui.windows.dialogs.ModalDialog;

import javax.swing.JButton;

/**
 * Save question for several items, with five buttons. Codes written to result are Yes 0, Yes to
 * All 1, No 2, No to All 3 and Cancel 4.
 */
public class SaveAllDialog extends ModalDialog {

    //Darcy 메세지 창에 보여줄 타이틀과 디폴트 메세지 등을 정의한다.
    public static final String TITLE = AppInfo.getApplicationName() + " Save";
    /**
     * This and TITLE are built once from AppInfo.getApplicationName() when the class initialises.
     */
    public static final String DEFAULT_MESSAGE = AppInfo.getApplicationName() + " has encountered an unexpected error.";
    public static final String defaultDetails = null;

    /*
     * SaveAllDialog의 기본 생성자이다.
     * TITLE값을 바탕으로 다이얼 로그의 타이틀 바를 출력한다.
     */
    public SaveAllDialog() {
        this(null, true);        // 다른 생성자를 호출한다.
        this.setTitle(TITLE);    // 타이틀 바를 TITLE로 설정한다.
    }

    /**
     * The modal argument is ignored because super always receives true, and no title is set on
     * this path.
     */
    public SaveAllDialog(java.awt.Frame parent, boolean modal) {
        super(parent, true);    // super키워드, 부모클래스를 참조한다.
        initComponents();
    }

    /* 다이얼로그 창에 표시될 메세지와 이미지 값을 각각 세팅하고
     * 버튼들을 생성해 버튼 패널에 추가한다.
     */
    private void initComponents() {
        iconLabel.setIcon(IconLoader.getIcon(ImageKey.MESSAGE_WARNING));
        messageLabel.setText(DEFAULT_MESSAGE);

        JButton yes = ButtonFactory.createButton("Yes");
        yes.addActionListener(new YesListener(this));
        JButton yesToAll = ButtonFactory.createButton("Yes to All");
        yesToAll.addActionListener(new YesToAllListener(this));
        JButton no = ButtonFactory.createButton("No");
        no.addActionListener(new NoListener(this));
        JButton noToAll = ButtonFactory.createButton("No to All");
        noToAll.addActionListener(new NoToAllListener(this));
        JButton cancel = ButtonFactory.createButton("Cancel");
        cancel.addActionListener(new CancelListener(this));

        // Buttons are added in the same order as their result codes, 0 through 4.
        buttonPanel.add(yes);
        buttonPanel.add(yesToAll);
        buttonPanel.add(no);
        buttonPanel.add(noToAll);
        buttonPanel.add(cancel);
    }

    //기본 메세지와 상세 내용을 설정한다.
    @Override
    protected void setDefaults() {
        this.message = DEFAULT_MESSAGE;
        this.details = defaultDetails;
    }
}

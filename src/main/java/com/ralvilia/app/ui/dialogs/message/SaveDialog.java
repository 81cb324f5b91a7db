package com.ralvilia.app.ui.dialogs.message;

import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;
import com.ralvilia.app.ui.windows.dialogs.ModalDialog;

import javax.swing.JButton;

/**
 * Three-way save question. Codes written to result are Yes 0, No 1 and Cancel 2, and callers
 * compare result against these numbers.
 */
public class SaveDialog extends ModalDialog {

    public static final String TITLE = "Darcy Save";
    public static final String DEFAULT_MESSAGE = "Darcy has encountered an unexpected error.";  //제목창 및 디폴트 메세지를 정의함.
    public static final String defaultDetails = null;

    /**
     * SaveDialog 기본 생성자이다. 
     * 타이틀 바를 설정한다.
     */
    public SaveDialog() {
        this(null, true);
        // Only the no-argument constructor sets the title.
        this.setTitle(TITLE);                        // 타이틀 바를 Darcy Save로 설정한다.
    }

    /***
     * 부모 모달 다이얼로그 생성자를 호출해서 초기화 해주는 생성자이다.
     * @param parent 다이얼로그가 속한 부모 Frame
     * @param modal 사용되지 않으며, 다이얼로그는 항상 모달로 생성된다.
     */
    public SaveDialog(java.awt.Frame parent, boolean modal) {
        super(parent, true);                       // super 메소드를 호출해서 부모객체를 접근토록한다.
        initComponents();                          // initComponent 메소드를 호출하여 초기화 한다.
    }
    
    /**
     * 아이콘, 디폴트 메세지와 Yes, No, Cancel 버튼을 설정한다.
     */
    private void initComponents() {
        iconLabel.setIcon(IconLoader.getIcon(ImageKey.MESSAGE_QUESTION));
        messageLabel.setText(DEFAULT_MESSAGE);
        //ImageKey 클래스의 icon의 정보를 가져와 iconLabel 변수에 세팅한다.
        //messageLabel 변수를 접근하여 출력할 수 있도록 디폴트 메세지를 출력
        JButton yes = ButtonFactory.createButton("Yes");
        // Each listener holds this dialog so it can set result before disposing it.
        yes.addActionListener(new SaveYesListener(this));
        JButton no = ButtonFactory.createButton("No");
        no.addActionListener(new SaveNoListener(this));
        JButton cancel = ButtonFactory.createButton("Cancel");
        cancel.addActionListener(new SaveCancelListener(this));
        // ButtonFactory로 버튼을 생성하고 각 버튼당 액션 처리기 클래스를 바인딩 해준다.
        
        buttonPanel.add(yes);
        // Buttons are added in the same order as their result codes, 0 to 2.
        buttonPanel.add(no);
        buttonPanel.add(cancel);
        //버튼 패널에  Yes, No, Cancel 버튼을 추가한다.
    }

    /**
     * Message 및 details를 디폴트 값으로 셋팅한다.
     */
    @Override
    protected void setDefaults() {
        this.message = DEFAULT_MESSAGE;
        this.details = defaultDetails;
    }
}

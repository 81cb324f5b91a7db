package com.ralvilia.app.ui.dialogs.message;

import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.settings.AppInfo;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;
import com.ralvilia.app.ui.windows.dialogs.ModalDialog;

import javax.swing.JButton;

/**
 * Two-button question dialog. The Yes button sets result to 0 and No sets it to 1; each then
 * disposes the dialog.
 */
public class ConfirmDialog extends ModalDialog {

    /**
     * TITLE은 상수로서, 타이틀 바에 표시되는  문장을 지정한다. 
     */
    public static final String TITLE = AppInfo.getApplicationName() + " Confirm";
    /**
     * defaultDetails는 상수로서, 기본으로 설정 될 상세 내용을 지정한다.
     */
    public static final String defaultDetails = null;

    /**
     * ConfirmDialog 클래스의 생성자로 타이틀 바를 TITLE로 설정한다.
     */
    public ConfirmDialog() {
        // Only this no-argument constructor sets the title. The two-argument form leaves the title
        // unset.
        this(null, true);
        this.setTitle(TITLE);
    }

    /**
     * ConfirmDialog 클래스의 생성자로 모달 다이얼로그를 만들고 iconLabel, messageLabel, yes, no를 설정한다. 
     * @param parent ConfirmDialog 클래스가 속한 부모 Frame를 의미한다.
     * @param modal 사용되지 않으며, 다이얼로그는 항상 모달로 생성된다.
     */
    public ConfirmDialog(java.awt.Frame parent, boolean modal) {
        super(parent, true);
        initComponents();
    }

    
    /**
     * initComponent 메소드로 다이얼로그에서 표시될 이미지 및 메세지의 텍스트를 지정하고 Yes, No 버튼을
     * 만들어 버튼 패널에 추가한다.
     */
    private void initComponents() {
        iconLabel.setIcon(IconLoader.getIcon(ImageKey.MESSAGE_QUESTION));    //질문 아이콘을 설정한다.
        messageLabel.setText(DEFAULT_MESSAGE);                               //기본 메세지를 설정한다.
        
        
        JButton yes = ButtonFactory.createButton("Yes");  //yes변수에 버튼 팩토리를 사용하여 Yes 버튼을 생성한다.
        // Each listener keeps this dialog so it can write result before disposing it.
        yes.addActionListener(new ConfirmYesListener(this));
        JButton no = ButtonFactory.createButton("No");    //no변수에 버튼 팩토리를 사용하여 No 버튼을 생성한다.
        no.addActionListener(new ConfirmNoListener(this));
        
        buttonPanel.add(yes);           //버튼 패널에  Yes, No버튼을 추가한다.
        buttonPanel.add(no);
    }

    @Override
    protected void setDefaults() {
        // details comes from defaultDetails, so it is always reset to null here.
        this.message = DEFAULT_MESSAGE;  //기본 메세지와 상세 내용을 설정한다.
        this.details = defaultDetails;

    }
}

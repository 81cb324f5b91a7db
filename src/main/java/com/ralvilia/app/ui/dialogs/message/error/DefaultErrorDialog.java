package com.ralvilia.app.ui.dialogs.message.error;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Error dialog whose only button ends the program. showMessage therefore returns only when the
 * window is closed without pressing OK.
 */
public class DefaultErrorDialog extends ErrorBaseDialog {

    /**
     * TITLE 값을 정적변수인 상수로 초기화한다.
     */
    public static final String TITLE = "Darcy Error";
    /**
     * DEFAULT_MESSAGE 값을 정적변수 상수로 초기화한다. 
     */
    public static final String DEFAULT_MESSAGE = "Darcy has encountered an unexpected error.";
    public static final String defaultDetails = null;

    /**
     *  DefaultErrorDialog 클래스의 생성자 초기화를 해준다.
     */
    public DefaultErrorDialog() {
        this(null, true);                                         // 다른 생성자를 호출한다
        this.setTitle(TITLE);                                     // 디폴트 타이틀 바를 설정한다.
    }

    // 항상 모달 다이얼로그로 만들기 위해 super() 메소드 활용
    public DefaultErrorDialog(java.awt.Frame parent, boolean modal) {
        super(parent, true);            // 상위 클래스 호출하도록 super메소드 호출
        initComponents();               // 아이콘, 메세지, 버튼을 설정하는 메소드
    }
   /**
   * initComponents 메소드는 아이콘과 메세지 라벨을 배치하고 버튼을 컴포넌트 상에 추가한다. 
   * 버튼은 ok 버튼으로서 누르면 프로그램을 종료시킨다.
   */
    private void initComponents() {
        // Replaces the icon set by the base class. The resource must be on the classpath.
        iconLabel.setIcon(new ImageIcon(getClass().getResource("/images/icons/message-error.png")));
        messageLabel.setText(DEFAULT_MESSAGE);
        JButton ok = new JButton("OK");
        ok.addActionListener(new ExitListener(this));
        // Sized directly to BUTTON_SIZE, 65 by 23 pixels.
        ok.setPreferredSize(BUTTON_SIZE);

        this.buttonPanel.add(ok);

    }

    @Override
    protected void setDefaults() {
        // This DEFAULT_MESSAGE hides the differently worded one in ErrorBaseDialog. A null details
        // value hides the details area.
        this.message = DEFAULT_MESSAGE;
        this.details = defaultDetails;
    }
}

package com.ralvilia.app.ui.dialogs.message.error;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

/**
 * 
 *  에러 메세지와 상세 내용을 표시하는 다이얼로그의 기본 클래스
 *  DEFAULT_MESSAGE 값을 정적 상수변수로 저장
 */
public class ErrorBaseDialog extends JDialog {

    public static final String DEFAULT_MESSAGE = "Darcy encountered an unexpected error.";    //에러 상수 값을 정의함
    public static final Dimension BUTTON_SIZE = new Dimension(65, 23);    //버튼 사이즈
    public static final Dimension WIDE_BUTTON_SIZE = new Dimension(80, 23);  //넓은 버튼 사이즈를 선언한다.
    
    /**
     * showMessage메소드는 디폴트 에러 다이얼로그를 띄워 에러 메세지와 details를 표시하고 결과를 반환한다.
     */
    public static int showMessage(String message, String details) {
        // Modal because DefaultErrorDialog passes true, so setVisible(true) below blocks until the
        // dialog is disposed.
        ErrorBaseDialog dialog = new DefaultErrorDialog();    //디폴트 에러 클래스 객체 생성
        // Defaults come first, and setValues then overwrites only non-empty arguments. Null or
        // empty arguments therefore keep the defaults.
        dialog.setDefaults();                                 // 기본값을 설정한다
        dialog.setValues(message, details);                   //받아온 message와 datail 값을 설정한다. 
        // Runs after setValues so the labels and details area show the final values, and before
        // setVisible so the repacked size is what appears.
        dialog.updateContent();                               //화면 내용을 업데이트한다.
        dialog.setVisible(true);                              //setVisible 값을 화면에 출력되게 한다. 
        // Stays -1 unless a listener set result. With DefaultErrorDialog, OK exits the process, so
        // only closing the window reaches here.
        return dialog.getResult();                            //그 결과값을 반환하게된다.
    }
    //표시할 메세지, 상세 내용, 결과값과 UI 구성요소
    protected String message = null;
    protected String details = null;
    /**
     * -1 marks that no button was chosen. Closing the window leaves it unchanged. Public because
     * the button listeners of the message dialogs write it from another package.
     */
    public int result = -1;
    protected javax.swing.JPanel buttonPanel;
    private javax.swing.JTextArea detailsArea;
    protected javax.swing.JLabel iconLabel;
    protected javax.swing.JLabel messageLabel;
    private javax.swing.JScrollPane detailsScroll;
    
    //다이얼로그를 만들고 구성요소를 초기화한 뒤 화면 가운데에 배치한다
    public ErrorBaseDialog(java.awt.Frame parent, boolean modal) {
        // Components are created and packed before centring, so setLocationRelativeTo(null)
        // centres on the screen using the first packed size.
        super(parent, modal);            //생성자 호출을 위해 부모객체 값을 모달을 참조하는 super
        initComponents();                //각각의 UI 컴포넌트를 생성
        this.setLocationRelativeTo(null);
        this.addWindowListener(new WindowCloseListener(this));  //창을 닫을 때 다이얼로그를 dispose 하는 리스너 등록
    }

    /**
     * 하위 클래스에서 기본 message와 details를 설정하는 메소드
     */
    protected void setDefaults() {
    }

    /**
     * message와 details 값들을 설정하는 메소드, 
     * @param message 표시할 메세지, null이거나 비어 있으면 기존 값을 유지
     * @param details 표시할 상세 내용, null이거나 비어 있으면 기존 값을 유지
     */
    protected void setValues(String message, String details) {
        if (message != null && message.length() > 0) {
            this.message = message;
        }
        if (details != null && details.length() > 0) {
            this.details = details;
        }
    }
    /**
     * 현재 message와 details 값으로 화면 내용을 업데이트하는 메소드로서
     * details가 없으면 상세 내용 영역을 숨긴다.
     */
    protected void updateContent() {
        // The html wrapping makes the JLabel wrap long text within its fixed 335-pixel width. A
        // null message shows as the word null.
        messageLabel.setText("<html>" + this.message + "</html>");
        // With no details, the scroll pane and area are hidden and the pack below shrinks the
        // dialog.
        if (details != null && details.length() > 0) {      // 상세 내용이 있을 때만 표시한다
            this.detailsArea.setText(details);
            this.detailsScroll.setViewportView(this.detailsArea);
            this.detailsScroll.setVisible(true);
            this.detailsArea.setVisible(true);
        } else {
            this.detailsScroll.setVisible(false);
            this.detailsArea.setVisible(false);
        }
        this.pack();
    }
    //결과값을 반환하도록 반환하는 메소드를 생성
    protected int getResult() {
        return result;
    }
    /**
     * initComponets 메소드를 생성하여서 각 컴포넌트를 생성하고 GroupLayout으로 배치하는 메소드이다.
     */
    
    private void initComponents() {

        iconLabel = new javax.swing.JLabel();                     //아이콘 레이블
        messageLabel = new javax.swing.JLabel();                  //메세지 레이블 표기를 위한 UI를 설정
        buttonPanel = new javax.swing.JPanel();
        detailsScroll = new javax.swing.JScrollPane();
        detailsArea = new javax.swing.JTextArea();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The resource must be on the classpath. Otherwise getResource returns null and building
        // the ImageIcon fails.
        setIconImage(new ImageIcon(getClass().getResource("/icon.png")).getImage());
        setResizable(false);

        iconLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Subclasses replace this icon and the placeholder message in their own initComponents,
        // which runs after this one.
        iconLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/icons/message-error.png")));
        iconLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        messageLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        messageLabel.setText("<html>bla</html>");
        messageLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        detailsArea.setBackground(new java.awt.Color(240, 240, 240));
        detailsArea.setColumns(20);
        detailsArea.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
        detailsArea.setRows(3);
        detailsArea.setEnabled(false);
        detailsScroll.setViewportView(detailsArea);

        // Message width is fixed at 335 pixels and details height at 72. The button panel and
        // details scroll align to the trailing edge.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(iconLabel)
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(buttonPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(detailsScroll, javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(messageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 335, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(iconLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(messageLabel))
                .addGap(10, 10, 10)
                .addComponent(detailsScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 72, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)));

        this.pack();
    }

}

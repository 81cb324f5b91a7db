/*
 * Dialog, modal or not, in which the user types a regular expression, tries it against sample
 * text, and then accepts or discards it. The caller fills the expression with setRegExp, shows the
 * dialog, and afterwards reads isConfirmed and getRegExp. The OK, Cancel and Test buttons each get
 * a small listener object that calls back into the package-private onOk, onCancel and onTest
 * methods. Testing compiles the expression case-insensitively and runs a partial or full match,
 * depending on the selected radio button. It reports the outcome in the result label, and only OK
 * sets the confirmed flag.
 */
package com.ralvilia.app.ui.regexp;

import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.ui.common.help.HelpLinker;
import com.ralvilia.app.ui.common.help.HelpTopic;
import com.ralvilia.app.ui.common.message.MessageType;
import com.ralvilia.app.ui.common.message.ModalDialog;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class RegExpEditorDialog extends JDialog {
    private static final long serialVersionUID = 1L;

    /**
     * Both constructors build the components and link the help button. The modal flag decides
     * whether setVisible(true) blocks the caller until the dialog is disposed.
     */
    public RegExpEditorDialog(Frame parent, boolean modal) {
        super(parent, modal);
        init();
    }
    public RegExpEditorDialog(Dialog parent, boolean modal) {
        super(parent, modal);
        init();
    }

    /**
     * initComponents must run first because it creates helpButton; linking before it would pass
     * null to HelpLinker.
     */
    private void init() {
        initComponents();
        HelpLinker.link(helpButton, HelpTopic.UTILITIES_REG_EXP_EDITOR);
    }
    
    /**
     * Replaces the whole text of the expression area; call it before showing the dialog to offer
     * an existing expression for editing.
     */
    public void setRegExp(String regExp){
        regExpArea.setText(regExp);
    }
             

    /**
     * Returns the current area text whether or not OK was pressed, so check isConfirmed before
     * using it. Disposing does not clear the area, so the text can still be read after the dialog
     * closes.
     */
    public String getRegExp(){
        return regExpArea.getText();
    }
    
    public boolean isConfirmed(){
        return confirmed;
    }
    
    /**
     * True only after OK was pressed. Cancel and the window close button both dispose without
     * touching the flag, and nothing resets it, so a reused instance stays confirmed.
     */
    private boolean confirmed = false;
    /**
     * Holds the two radio buttons so that only one match mode is selected at a time; onTest reads
     * only the partial button.
     */
    private javax.swing.ButtonGroup matchModeGroup;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JRadioButton fullMatchButton;
    private javax.swing.JButton helpButton;
    private javax.swing.JLabel settingsLabel;
    private javax.swing.JPanel settingsPanel;
    private javax.swing.JLabel resultLabel;
    private javax.swing.JButton okButton;
    private javax.swing.JRadioButton partialMatchButton;
    private javax.swing.JLabel regExpLabel;
    private javax.swing.JScrollPane regExpScrollPane;
    private javax.swing.JTextArea regExpArea;
    private javax.swing.JLabel resultCaptionLabel;
    private javax.swing.JLabel descriptionLabel;
    private javax.swing.JButton testButton;
    private javax.swing.JLabel textLabel;
    private javax.swing.JScrollPane textScrollPane;
    private javax.swing.JTextArea textArea;
    
    private void initComponents() {                       
        matchModeGroup = new javax.swing.ButtonGroup();
        contentPanel = new javax.swing.JPanel();
        regExpLabel = new javax.swing.JLabel();
        regExpScrollPane = new javax.swing.JScrollPane();
        regExpArea = new javax.swing.JTextArea();
        textLabel = new javax.swing.JLabel();
        textScrollPane = new javax.swing.JScrollPane();
        textArea = new javax.swing.JTextArea();
        testButton = new javax.swing.JButton();
        resultCaptionLabel = new javax.swing.JLabel();
        settingsPanel = new javax.swing.JPanel();
        partialMatchButton = new javax.swing.JRadioButton();
        fullMatchButton = new javax.swing.JRadioButton();
        resultLabel = new javax.swing.JLabel();
        settingsLabel = new javax.swing.JLabel();
        helpButton = ButtonFactory.createHelpIconButton();
        descriptionLabel = new javax.swing.JLabel();
        buttonPanel = new javax.swing.JPanel();
        okButton = ButtonFactory.createButton("OK");
        cancelButton = ButtonFactory.createButton("Cancel");

        // Closing the window disposes the dialog without going through onCancel; the effect is the
        // same, since confirmed stays false.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Regular Expressions Editor");
        setIconImage(IconLoader.load(ImageKey.APP_ICON));
        setLocationByPlatform(true);
        setResizable(false);

        regExpLabel.setText("Reg Exp:");

        regExpArea.setColumns(20);
        regExpArea.setLineWrap(true);
        regExpArea.setRows(5);
        regExpScrollPane.setViewportView(regExpArea);

        textLabel.setText("Text:");
        textLabel.setPreferredSize(new java.awt.Dimension(44, 14));

        textArea.setColumns(20);
        textArea.setLineWrap(true);
        textArea.setRows(5);
        textScrollPane.setViewportView(textArea);

        testButton.setText("Test");
        // Minimum, maximum and preferred sizes are all 65 by 23, so the layout never stretches or
        // shrinks the Test button.
        testButton.setMaximumSize(new java.awt.Dimension(65, 23));
        testButton.setMinimumSize(new java.awt.Dimension(65, 23));
        testButton.setPreferredSize(new java.awt.Dimension(65, 23));
        testButton.addActionListener(new TestButtonListener(this));

        resultCaptionLabel.setText("Result:");

        // A titled border with an empty title draws only the frame around the two radio buttons.
        settingsPanel.setBorder(BorderFactory.createTitledBorder(""));

        matchModeGroup.add(partialMatchButton);
        // Partial match starts selected, so a test made before any choice uses find().
        partialMatchButton.setSelected(true);
        partialMatchButton.setText("Partial match");
        // The empty border and zero margin let the radio buttons sit flush against the gaps the
        // panel layout sets: 5 pixels on the left and 6 above and below.
        partialMatchButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        partialMatchButton.setMargin(new java.awt.Insets(0, 0, 0, 0));

        matchModeGroup.add(fullMatchButton);
        fullMatchButton.setText("Full match");
        fullMatchButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        fullMatchButton.setMargin(new java.awt.Insets(0, 0, 0, 0));

        GroupLayout settingsPanelLayout = new GroupLayout(settingsPanel);
        settingsPanel.setLayout(settingsPanelLayout);
        // Horizontally: a fixed 5-pixel indent, the two radio buttons left-aligned in one column,
        // then a trailing gap that prefers 303 pixels and may grow.
        settingsPanelLayout.setHorizontalGroup(
                settingsPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(settingsPanelLayout.createSequentialGroup()
                .add(5, 5, 5)
                .add(settingsPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(partialMatchButton)
                .add(fullMatchButton))
                .addContainerGap(303, Short.MAX_VALUE))
                );
        // Vertically the buttons stack with a related gap between them and fixed 6-pixel gaps
        // above and below.
        settingsPanelLayout.setVerticalGroup(
                settingsPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(settingsPanelLayout.createSequentialGroup()
                .add(6, 6, 6)
                .add(partialMatchButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(fullMatchButton)
                .add(6, 6, 6))
                );

        // A single space, so the result row shows nothing until the first test replaces it.
        resultLabel.setText(" ");

        settingsLabel.setText("Settings:");
        settingsLabel.setPreferredSize(new java.awt.Dimension(44, 14));

        descriptionLabel.setText("Edit and verify here your Regular Expressions.");

        // OK and Cancel share the button panel, which the content layout aligns to the trailing
        // edge.
        okButton.addActionListener(new OkButtonListener(this));
        buttonPanel.add(okButton);

        cancelButton.addActionListener(new CancelButtonListener(this));
        buttonPanel.add(cancelButton);

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Rows from the top: the description with the help button at its right, the expression
        // label and 396-wide area, the text label and area, the settings label and panel, and the
        // result caption. Next come the Test button and the 367-wide result label, indented past
        // the settings label, and last the button panel at the trailing edge.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(contentPanelLayout.createSequentialGroup()
                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(contentPanelLayout.createSequentialGroup()
                .add(regExpLabel, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(regExpScrollPane, GroupLayout.PREFERRED_SIZE, 396, GroupLayout.PREFERRED_SIZE))
                .add(GroupLayout.TRAILING, contentPanelLayout.createSequentialGroup()
                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING, false)
                .add(contentPanelLayout.createSequentialGroup()
                .add(settingsLabel, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(contentPanelLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.RELATED)
                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(testButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(resultLabel, GroupLayout.PREFERRED_SIZE, 367, GroupLayout.PREFERRED_SIZE))
                .add(24, 24, 24))
                .add(GroupLayout.TRAILING, contentPanelLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(settingsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .add(contentPanelLayout.createSequentialGroup()
                .add(textLabel, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(textScrollPane, GroupLayout.PREFERRED_SIZE, 396, GroupLayout.PREFERRED_SIZE))
                .add(GroupLayout.TRAILING, buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(4, 4, 4)))
            .add(10, 10, 10))
            .add(contentPanelLayout.createSequentialGroup()
            .add(descriptionLabel)
            .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(helpButton))
            .add(contentPanelLayout.createSequentialGroup()
            .add(resultCaptionLabel)
            .add(0, 0, Short.MAX_VALUE))))
            );
        // Vertically the text area is fixed at 173 pixels high and the result label at 23. The
        // caption and result label share a baseline, and the Test button sits between that row and
        // the OK and Cancel panel.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(contentPanelLayout.createSequentialGroup()
                .add(contentPanelLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(helpButton)
                .add(descriptionLabel))
                .add(10, 10, 10)
                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(regExpLabel)
                .add(regExpScrollPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(textScrollPane, GroupLayout.PREFERRED_SIZE, 173, GroupLayout.PREFERRED_SIZE)
                .add(textLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(contentPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(settingsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(settingsLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(contentPanelLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(resultCaptionLabel)
                .add(resultLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(testButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10))
                );

        getContentPane().add(contentPanel, java.awt.BorderLayout.CENTER);

        // Sizes the window to the layout's preferred sizes; since resizing is off, this is its
        // final size.
        pack();
    }

    /**
     * Disposes without setting confirmed, so isConfirmed stays false; the event is not used.
     */
    final void onCancel(ActionEvent evt) {
        dispose();
    }

    /**
     * Sets the flag before disposing, so a caller blocked in a modal setVisible sees true once
     * that call returns.
     */
    final void onOk(ActionEvent evt) {
        confirmed = true;
        dispose();
    }

    /**
     * Reads the expression, sample text and mode anew on each click. Example with the expression
     * b+ and the text abbc: partial mode calls find(), which locates bb and shows Success. Full
     * mode calls matches(), which needs all of abbc to match, and shows Failed. An empty
     * expression succeeds in partial mode for any text, but in full mode only for empty text.
     */
    final void onTest(ActionEvent evt) {
        final String regExp = regExpArea.getText();
        final String text = textArea.getText();
        final boolean partialMatch = partialMatchButton.isSelected();

        Pattern pattern = null;
        try {
            // CASE_INSENSITIVE without UNICODE_CASE folds only US-ASCII letters, so abc matches
            // ABC but accented letters are compared exactly.
            pattern = Pattern.compile(regExp, Pattern.CASE_INSENSITIVE);
        } catch (PatternSyntaxException ex) {
            // On a syntax error, the exception message appears in a modal error box and the method
            // returns early, leaving the result label as the previous test left it.
            ModalDialog.showMessage(MessageType.ERROR, "Invalid Regular Expression", ex.getMessage());
            return;
        }

        final Matcher matcher = pattern.matcher(text);
        boolean found = false;
        if (partialMatch) {
            found = matcher.find();
        } else {
            found = matcher.matches();
        }

        // Both branches set the text and the icon together, so a new result fully replaces the
        // previous one; the HTML colours the word green or red.
        if (found) {
            resultLabel.setText("<html><font color=\"green\">Success</font></html>");
            resultLabel.setIcon(IconLoader.loadIcon(ImageKey.MISC_OPERATION_SUCCESS_ICON));
        } else {
            resultLabel.setText("<html><font color=\"red\">Failed</font></html>");
            resultLabel.setIcon(IconLoader.loadIcon(ImageKey.MISC_OPERATION_FAILED_ICON));
        }
    }
}

package com.ralvilia.app.ui.common.dialogs.regexptester;

import com.ralvilia.app.ui.main.MainFrame;
import com.ralvilia.app.ui.regexp.RegExpEditorDialog;

import java.awt.Frame;

/**
 * The Regular Expression Tester of the Utilities menu: the regular expression editor, opened
 * over the main window.
 */
public class RegExpTesterDialog extends RegExpEditorDialog {
    private static final long serialVersionUID = 1L;

    public RegExpTesterDialog(Frame parent, boolean modal) {
        super(parent, modal);
    }

    /**
     * Opens a new, non-modal tester over the main window.
     */
    public static void showDialog() {
        RegExpTesterDialog dialog = new RegExpTesterDialog(MainFrame.getInstance(), false);
        dialog.setLocationRelativeTo(MainFrame.getInstance());
        dialog.setVisible(true);
    }
}

/*
 * Drives the regular expression tester dialog through its Swing components, found by walking the
 * component tree. open shows the dialog on the event thread, sets the expression and puts the
 * sample text into the first empty text area. button finds a button by its exact caption, and
 * texts gathers every label text for the result checks. The error case posts its click with
 * invokeLater, leaving the test thread free to poll for the error dialog. close disposes any
 * tester and error dialogs still open, so no window carries over into the next test.
 */
package com.ralvilia.app.ui.common.dialogs.regexptester;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvilia.app.settings.AppInfo;
import com.ralvilia.app.ui.dialogs.message.ErrorDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Utilities > Regular Expression Tester: Test reports Success/Failed; a bad expression shows the error dialog. */
class RegExpTesterDialogTest {

    @BeforeAll
    static void app() {
        // Loads the application info once, before any dialog is built.
        AppInfo.getInstance();
    }

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) if (w instanceof RegExpTesterDialog || w instanceof ErrorDialog) w.dispose();
        });
    }

    @Test
    void partialAndFullMatch() throws Exception {
        // With "ab+" against "xABbby", the expected Success then Failed show that a match found
        // inside the text passes, while Full match fails because the whole text (starting with
        // "x") is not matched.
        RegExpTesterDialog dialog = open("ab+", "xABbby");
        // Clicks and label reads share one event-thread task, so each read sees the result of the
        // click just before it.
        SwingUtilities.invokeAndWait(() -> {
            button(dialog, "Test").doClick();
            assertTrue(texts(dialog).contains("<html><font color=\"green\">Success</font></html>"));
            button(dialog, "Full match").doClick();
            button(dialog, "Test").doClick();
            assertTrue(texts(dialog).contains("<html><font color=\"red\">Failed</font></html>"));
        });
    }

    @Test
    void invalidExpressionShowsError() throws Exception {
        RegExpTesterDialog dialog = open("a(", "xyz");
        SwingUtilities.invokeLater(() -> button(dialog, "Test").doClick());
        ErrorDialog error = null;
        // Up to 100 polls 50 ms apart, about five seconds, stopping at the first showing error
        // dialog.
        for (int i = 0; i < 100 && error == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof ErrorDialog && w.isShowing()) error = (ErrorDialog) w;
            }
        }
        assertNotNull(error, "error dialog not shown");
        assertEquals("Darcy Ripper Error", error.getTitle());
        assertTrue(texts(error).contains("<html>Invalid Regular Expression</html>"));
    }

    private static RegExpTesterDialog open(String regExp, String text) throws Exception {
        // Once showDialog has run on the event thread, the tester is picked from the windows that
        // are showing.
        SwingUtilities.invokeAndWait(RegExpTesterDialog::showDialog);
        for (Window w : Window.getWindows()) {
            if (w instanceof RegExpTesterDialog && w.isShowing()) {
                RegExpTesterDialog d = (RegExpTesterDialog) w;
                d.setRegExp(regExp);
                for (Component c : all(d)) {
                    // Only an empty text area receives the sample text; areas that already hold
                    // text are left alone.
                    if (c instanceof JTextArea && ((JTextArea) c).getText().isEmpty()) ((JTextArea) c).setText(text);
                }
                return d;
            }
        }
        // Reached only when no showing tester window exists after showDialog.
        throw new AssertionError("tester not shown");
    }

    /**
     * Reads JLabel texts only, at every depth; other components with text are skipped.
     */
    private static List<String> texts(Container root) {
        List<String> texts = new ArrayList<>();
        for (Component c : all(root)) if (c instanceof JLabel) texts.add(((JLabel) c).getText());
        return texts;
    }

    /**
     * Exact caption match; the first match found depth-first is returned.
     */
    private static AbstractButton button(Container root, String text) {
        for (Component c : all(root)) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) return (AbstractButton) c;
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Lists every descendant depth-first, each parent before its own children; the root itself is
     * not included.
     */
    private static List<Component> all(Container root) {
        List<Component> list = new ArrayList<>();
        for (Component c : root.getComponents()) {
            list.add(c);
            if (c instanceof Container) list.addAll(all((Container) c));
        }
        return list;
    }
}

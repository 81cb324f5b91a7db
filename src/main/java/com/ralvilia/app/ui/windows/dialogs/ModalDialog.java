package com.ralvilia.app.ui.windows.dialogs;

import com.ralvilia.app.ui.dialogs.message.error.ErrorBaseDialog;

/**
 * Base of the message dialogs (Save All, Confirm, Error, Info, Save). The layout, the message
 * and details handling and the result code come from ErrorBaseDialog; each subclass adds its icon,
 * its buttons and its defaults.
 */
public abstract class ModalDialog extends ErrorBaseDialog {

    public ModalDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }

    /**
     * Shows the dialog the same way as ErrorBaseDialog.showMessage: defaults first, then the
     * non-empty arguments, then the content update. Blocks until the dialog is closed.
     *
     * @return the code of the chosen button, -1 when the dialog was closed without one
     */
    public int showModal(String message, String details) {
        setDefaults();
        setValues(message, details);
        updateContent();
        setVisible(true);
        return getResult();
    }
}

package com.ralvilia.app.ui.common.dialogs;

/**
 * Shows a message dialog; the work is done by com.ralvilia.app.ui.common.message.ModalDialog.
 */
public final class ModalDialog {

    private ModalDialog() {
    }

    /**
     * @return the answer code of the dialog, -1 when closed without a button
     */
    public static int showMessage(MessageType type, String message, String details) {
        return com.ralvilia.app.ui.common.message.ModalDialog.show(type.getDialogType(), message, details);
    }
}

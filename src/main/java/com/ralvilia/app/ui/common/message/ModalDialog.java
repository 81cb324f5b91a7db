package com.ralvilia.app.ui.common.message;

import com.ralvilia.app.ui.dialogs.message.ConfirmDialog;
import com.ralvilia.app.ui.dialogs.message.ErrorDialog;
import com.ralvilia.app.ui.dialogs.message.SaveAllDialog;

/**
 * Shows the modal message dialogs.
 */
public final class ModalDialog {

    private ModalDialog() {
    }

    /**
     * Shows a dialog of the given type and waits for the answer.
     *
     * @param type    kind of dialog
     * @param message message text, may hold html such as br tags
     * @param details details text, hidden when null or empty
     * @return the answer code of the dialog (see DialogType), -1 when closed from the title bar
     */
    public static int show(DialogType type, String message, String details) {
        com.ralvilia.app.ui.windows.dialogs.ModalDialog dialog;
        switch (type) {
            case WARNING_CLOSE:
                dialog = new SaveAllDialog();
                break;
            case CONFIRM:
                dialog = new ConfirmDialog();
                break;
            default:
                dialog = new ErrorDialog();
                break;
        }
        return dialog.showModal(message, details);
    }

    /**
     * Shows a message of the given type; the same as show with the matching dialog type.
     *
     * @return the answer code of the dialog, -1 when closed without a button
     */
    public static int showMessage(MessageType type, String message, String details) {
        return show(type.getDialogType(), message, details);
    }
}

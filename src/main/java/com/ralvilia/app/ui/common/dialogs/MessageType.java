package com.ralvilia.app.ui.common.dialogs;

import com.ralvilia.app.ui.common.message.DialogType;

/**
 * Kinds of message shown by ModalDialog.showMessage.
 */
public enum MessageType {
    ERROR(DialogType.ERROR);

    private final DialogType dialogType;

    private MessageType(DialogType dialogType) {
        this.dialogType = dialogType;
    }

    DialogType getDialogType() {
        return dialogType;
    }
}

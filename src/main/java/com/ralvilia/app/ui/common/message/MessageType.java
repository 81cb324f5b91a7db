/*
 * Maps each message kind to the DialogType that ModalDialog.showMessage passes to show; ERROR is
 * the only kind.
 */
package com.ralvilia.app.ui.common.message;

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

package com.ralvilia.app.ui.common.message;

/**
 * Kinds of message dialog shown by ModalDialog.show.
 */
public enum DialogType {
    /** Error message with one OK button (ErrorDialog); the answer is -1. */
    ERROR,
    /** Question before closing modified packages (SaveAllDialog): Yes 0, Yes to All 1, No 2, No to All 3, Cancel 4. */
    WARNING_CLOSE,
    /** Yes/No question (ConfirmDialog): Yes 0, No 1. */
    CONFIRM
}

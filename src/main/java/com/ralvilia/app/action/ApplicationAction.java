package com.ralvilia.app.action;

/**
 * Actions passed to ApplicationActionListener.onAction; APPLICATION_START sits beside the user commands.
 */
public enum ApplicationAction {


    APPLICATION_START,
    NEW,
    OPEN,
    EDIT,
    SAVE,
    SAVE_AS,
    SAVE_ALL,
    CLOSE,
    CLOSE_ALL,


}

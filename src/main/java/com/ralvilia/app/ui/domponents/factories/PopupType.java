package com.ralvilia.app.ui.domponents.factories;

/**
 * Keys for the EnumMap in NotificationPopups: update popup and trial popup.
 */
enum PopupType {
    CFU,
    TRIAL;
}

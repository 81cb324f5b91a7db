/*
 * Handles the click on the update popup's button: it hides that popup, then opens the
 * check-for-updates dialog.
 */
package com.ralvilia.app.ui.domponents.factories;

import com.alee.managers.notification.WebNotificationPopup;
import com.ralvilia.app.ui.update.CheckUpdatesDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupActionListener implements ActionListener {
    final WebNotificationPopup popup;
    final NotificationPopups notificationPopups;

    PopupActionListener(NotificationPopups np, WebNotificationPopup popup) {
        this.notificationPopups = np;
        this.popup = popup;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        popup.hidePopup();
        CheckUpdatesDialog.showDialog();
    }
}

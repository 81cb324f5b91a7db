/*
 * Holds two prebuilt notification popups, one for an available update and one for trial mode, in
 * an enum-keyed map. The static getters use the instance, so init must run first. Each call to
 * init builds a new instance and new popups. Only the update popup has a button, and its
 * PopupActionListener hides the popup and opens the update dialog.
 */
package com.ralvilia.app.ui.domponents.factories;

import com.alee.extended.panel.CenterPanel;
import com.alee.extended.panel.GroupPanel;
import com.alee.laf.button.WebButton;
import com.alee.managers.notification.NotificationIcon;
import com.alee.managers.notification.WebNotificationPopup;
import com.ralvilia.app.settings.AppInfo;

import java.awt.Dimension;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.JLabel;

public class NotificationPopups {
    private static NotificationPopups instance = null;

    public static void init() {
        // Unlike FileChooserFactory.init, there is no guard here, so calling it again replaces
        // popups that were handed out earlier with new ones.
        instance = new NotificationPopups();
    }

    public static WebNotificationPopup getUpdatePopup() {
        // Both keys are filled in the constructor, so after init neither getter returns null.
        return instance.popups.get(PopupType.CFU);
    }

    public static WebNotificationPopup getTrialPopup() {
        return instance.popups.get(PopupType.TRIAL);
    }

    private final Map<PopupType, WebNotificationPopup> popups;
    private Dimension size;

    private NotificationPopups() {
        popups = new EnumMap<>(PopupType.class);

        initPopups();
    }

    private void initPopups() {
        popups.put(PopupType.CFU, createUpdatePopup());
        popups.put(PopupType.TRIAL, createTrialPopup());
    }

    private WebNotificationPopup createUpdatePopup() {
        final WebNotificationPopup webPopup = new WebNotificationPopup();
        webPopup.setIcon(NotificationIcon.warning);

        final JLabel text = new JLabel("A new version of " + AppInfo.getApplicationName() + " is now available.");

        final WebButton button = new WebButton("Click Here to download it...");
        button.setRolloverDecoratedOnly(true);
        button.setDrawFocus(false);
        button.setLeftRightSpacing(0);
        button.setBoldFont();
        button
                .addActionListener(new PopupActionListener(this, webPopup));

        final CenterPanel cp = new CenterPanel(button, false, true);

        webPopup.setContent(new GroupPanel(2, false, text, cp));

        return webPopup;
    }

    private WebNotificationPopup createTrialPopup() {
        final WebNotificationPopup webPopup = new WebNotificationPopup();
        webPopup.setIcon(NotificationIcon.warning);

        final JLabel text = new JLabel("<html>You are running a <b>TRIAL</b> version <br/> of <b>" + AppInfo.getApplicationName() + "</b>.<br/></html>");
        final JLabel feats = new JLabel("<html><br/><b>" + AppInfo.getApplicationName() + "</b> has feature limitations.</html>");
        // The fixed height of 200 leaves room for the two stacked HTML labels, whose line breaks
        // add extra lines.
        webPopup.setPreferredHeight(200);
        webPopup.setContent(new GroupPanel(2, false, text, feats));

        return webPopup;
    }
}

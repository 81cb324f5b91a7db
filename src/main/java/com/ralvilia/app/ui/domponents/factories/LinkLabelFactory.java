/*
 * Builds clickable link labels, either web links or email links, where the shown text can differ
 * from the target.
 */
package com.ralvilia.app.ui.domponents.factories;

import com.alee.extended.label.WebLinkLabel;

import java.net.URL;

import javax.swing.JLabel;

public class LinkLabelFactory {
    public static JLabel createLink(final String text, String link) {
        final WebLinkLabel label = new WebLinkLabel(text);
        label.setLink(link);

        return label;
    }

    public static JLabel createLink(final URL link) {
        // The URL string serves as both the shown text and the link target.
        String str = link.toString();
        return createLink(str, str);
    }


    public static JLabel createEmailLink(final String text, final String email) {
        final WebLinkLabel label = new WebLinkLabel(text);
        label.setEmailLink(email);

        return label;
    }

    /**
     * The address serves as both the visible text and the email target.
     */
    public static JLabel createEmailLink(final String email) {
        return createEmailLink(email, email);
    }
}

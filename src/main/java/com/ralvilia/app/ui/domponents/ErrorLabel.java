/*
 * Label that shows a small error icon before its text while flagged as an error, and no icon
 * otherwise.
 */
package com.ralvilia.app.ui.domponents;

import com.alee.laf.label.WebLabel;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;

public class ErrorLabel extends WebLabel {

    private boolean error = false;
    public ErrorLabel(String text) {
        super(text);
        // With a gap of 0 the icon sits directly against the text.
        this.setIconTextGap(0);
    }

    public void setError(boolean error) {
        this.error = error;
        if (!this.error) {
            super.setIcon(null);
        }
        else {
            super.setIcon(IconLoader.getIcon(ImageKey.SMALL_ERROR));
        }
    }
}

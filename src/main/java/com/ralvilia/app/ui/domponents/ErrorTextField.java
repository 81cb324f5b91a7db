/*
 * Read-only text field that signals validity with a trailing icon: an OK image while valid, and a
 * warning image once flagged with an error.
 */
package com.ralvilia.app.ui.domponents;

import com.alee.extended.image.WebImage;
import com.alee.laf.text.WebTextField;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;

/**
 * used to highlight the current field if it contain an error
 */
public class ErrorTextField extends WebTextField {

    private final WebImage errorIcon;
    private final WebImage okIcon;

    private boolean error = false;
    public ErrorTextField() {
        super();
        this.errorIcon = new WebImage(IconLoader.getIcon(ImageKey.WARNING));
        this.okIcon = new WebImage(IconLoader.getIcon(ImageKey.OK));

        // Starts with the OK icon, which matches the initial error value of false.
        this.setTrailingComponent(okIcon);
        this.setEditable(false);
    }

    public void setError(boolean error) {
        // Skips the update when the state is unchanged, so the trailing component is swapped only
        // on a real transition.
        if (this.error == error) {
            return;
        }

        this.error = error;
        if (error) {
            this.setTrailingComponent(this.errorIcon);
        }
        else {
            this.setTrailingComponent(this.okIcon);
        }
    }

    public boolean isError() {
        return this.error;
    }
}

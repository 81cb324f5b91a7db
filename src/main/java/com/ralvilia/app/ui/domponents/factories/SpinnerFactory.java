package com.ralvilia.app.ui.domponents.factories;

import com.alee.laf.spinner.WebSpinner;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class SpinnerFactory {

    /**
     * Create a spinner of WebSpinner with a minimum of -1, no maximum
     * and a step of 1.
     *
     * @param initialValue The default value
     * @param step Not used
     * @return The created spinner
     */
    public static JSpinner createSpinner(int initialValue, int step) {
        // The minimum is -1 and there is no upper bound. An initialValue below -1 makes the
        // SpinnerNumberModel constructor throw IllegalArgumentException.
        final SpinnerNumberModel model = new SpinnerNumberModel(initialValue, -1, null, 1);
        return new WebSpinner(model);
    }

    /**
     * Creates a port spinner starting at 8080 with a minimum of 0.
     *
     * @return The port spinner.
     */
    public static JSpinner createPortSpinner() {
        // With no maximum, values above 65535 are accepted.
        final SpinnerNumberModel model = new SpinnerNumberModel(8080, 0, null, 1);
        return new WebSpinner(model);
    }
}

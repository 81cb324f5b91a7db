package com.ralvilia.app.ui.domponents.factories;

import com.alee.laf.spinner.WebSpinner;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

public class SharedSpinners {
    private static SpinnerModel sharedModel;

    /**
     * Initialize the shared model
     */
    public static void init() {
        // Values range from 0 to 1000 in steps of 1, starting at 0. Calling init again links only
        // spinners created afterwards; earlier ones keep the old model.
        sharedModel = new SpinnerNumberModel(0, 0, 1000, 1);
    }

    /**
     * Create a shared spinner. Any spinner created using this
     * method will use the same model, therefore 'linking' them.
     *
     * @return A shared spinner.
     */
    public static JSpinner createSpinner() {
        // Before init() this passes a null model.
        return new WebSpinner(sharedModel);
    }
}

/*
 * Creates a WebCheckBox labelled with the given text and with its animation turned off.
 */
package com.ralvilia.app.ui.domponents.factories;

import com.alee.laf.checkbox.WebCheckBox;

import javax.swing.JCheckBox;

public class CheckBoxFactory {
    public static JCheckBox createCheckBox(String label) {
        final WebCheckBox box = new WebCheckBox(label);
        box.setAnimated(false);

        return box;
    }
}

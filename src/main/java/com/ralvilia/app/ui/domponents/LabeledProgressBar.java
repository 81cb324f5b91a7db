package com.ralvilia.app.ui.domponents;

/**
 * A progress bar with its text drawn on it; the ProgressPanel under the name the update dialog
 * uses.
 */
public class LabeledProgressBar extends ProgressPanel {
}

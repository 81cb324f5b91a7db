/*
 * Keeps one shared multi-select file chooser. init must run before getFileChooser, which reads the
 * static field and sets the given extension filter each time it is called.
 */
package com.ralvilia.app.ui.domponents.factories;

import com.alee.laf.filechooser.WebFileChooser;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileChooserFactory {
    private static JFileChooser chooser;

    public static void init() {
        // The guard makes repeated init calls keep the existing chooser.
        if (chooser != null) return;

        chooser = new WebFileChooser();
        chooser.setDialogTitle("Choose a DJP file");
    }

    public static JFileChooser getFileChooser(FileNameExtensionFilter extFilter) {
        chooser.setFileFilter(extFilter);
        chooser.setMultiSelectionEnabled(true);

        return chooser;
    }
}

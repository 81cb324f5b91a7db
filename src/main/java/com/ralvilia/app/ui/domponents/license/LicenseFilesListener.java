package com.ralvilia.app.ui.domponents.license;

import com.alee.extended.filechooser.FilesSelectionListener;

/**
 * License file selection listener.
 */
public interface LicenseFilesListener extends FilesSelectionListener {}

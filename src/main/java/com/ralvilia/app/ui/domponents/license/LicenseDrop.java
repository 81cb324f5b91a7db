package com.ralvilia.app.ui.domponents.license;

import com.alee.extended.filechooser.WebFileDrop;

import java.io.File;
import java.util.List;

import javax.swing.TransferHandler;

/**
 * License file drop component.
 */
public class LicenseDrop extends WebFileDrop {
	
	public LicenseDrop() {
		super.setDropText("Drop License file here!");
		this.setDragAction(TransferHandler.LINK);
		this.setFilesDropEnabled(true);
		this.setFilesDragEnabled(true);
	}

	/**
	 * Replaces the current selection with the dropped files.
	 *
	 * @param files files to select
	 */
	@Override
	public void addSelectedFiles (final List<File> files) {
		// Clears the previous selection first, so only the files from the latest drop stay
		// selected.
		super.removeAllSelectedFiles();
		super.addSelectedFiles(files);
	}
	
}

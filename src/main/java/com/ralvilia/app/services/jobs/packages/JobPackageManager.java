/*
 * Lets the user open and save job package files through Swing file dialogs, converting between
 * files and CrawlConfig objects via JobPackageStore. Opening loads each selected file and wraps it
 * in a CrawlConfig marked saved with its path. Saving writes the config's job package either to
 * its stored path or to a file chosen in a dialog. Both read and update the last-used directory
 * kept in ConfigManager under Setting.LAST_DIR, so ConfigManager must be loaded first, and
 * JobPackageStore must be started for loads and saves to succeed.
 */
package com.ralvilia.app.services.jobs.packages;

import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.settings.ConfigManager;
import com.ralvilia.app.settings.Setting;
import com.ralvilia.app.ui.common.message.MessageType;
import com.ralvilia.app.ui.common.message.ModalDialog;
import com.ralvilia.app.ui.domponents.factories.FileChooserFactory;

import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Opens and saves job package files through file dialogs.
 */
public class JobPackageManager {
	
	public static final String EXTENSION = "DJP";
	
private static Log log = LogFactory.getLog(JobPackageManager.class);
	
	public static JobPackageManager instance = null;

	private String description = null;
	private String extension = null;
	private FileNameExtensionFilter fileFilter = null;

	public JobPackageManager() {
		init();
	}
	
	private void init() {
		extension = EXTENSION;
		description = "Darcy Job Package File (*." + extension + ")";
		fileFilter = new FileNameExtensionFilter(description, extension);
	}
	
	public static void start() {
		// Lazy creation: getInstance calls this, so the first caller creates the manager and later
		// calls keep it.
		if (instance != null) return;
		instance = new JobPackageManager();
	}
	
	public static JobPackageManager getInstance() {
		JobPackageManager.start();
		return instance;
	}
	
	/**
	 * Returns CrawlConfig objects for the files that loaded, in the order the dialog returns them;
	 * cancelling the dialog gives an empty list.
	 */
	public List openJobPackages(Component parent) {
		boolean fromLastDirectory = true;
		JFileChooser fileChooser = FileChooserFactory.getFileChooser(fileFilter);

		if (fromLastDirectory) {
			String path = getLastDirectory();
			if (path != null) {
				// The stored directory ends with a separator, so appending a dot names that
				// directory itself; for example, /home/u/jobs/ becomes /home/u/jobs/. and the
				// chooser opens in /home/u/jobs.
				fileChooser.setSelectedFile(new File(path + "."));
			}
		}

		List list = new ArrayList();
		int returnVal = fileChooser.showOpenDialog(parent);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File[] files = fileChooser.getSelectedFiles();
			for (File file : files) {
			  SerializableJobPackage serializableJobPackage = null;
				try {
					// A failed load is logged and reported to the user, and then the loop moves on
					// so the remaining files still load. A null result, for a missing file or a
					// directory, is skipped silently.
					serializableJobPackage = JobPackageStore.getInstance().load(file);
				} catch (Exception e) {
					log.error("Cannot load \"" + file.getName() + "\" Job Package File: ", e);
					ModalDialog.showMessage(MessageType.ERROR, "Cannot load \"" + file.getName() + "\" Job Package File.<br/>File may be corrupt.", null);
					serializableJobPackage = null;
				}
				if (serializableJobPackage != null) {
					CrawlConfig crawlConfig = CrawlConfig.fromJobPackage(serializableJobPackage);
					crawlConfig.setFilePath(file.getAbsolutePath());
					crawlConfig.setSaved(true);
					list.add(crawlConfig);
					// Each successfully loaded file updates the last directory, so the last one
					// loaded wins.
					String path = file.getParentFile().getAbsolutePath();
					setLastDirectory(path);
				}
			}
		}
		return list;
	}
	
	/**
	 * Returns true only when the package was written. On success the config is marked saved and
	 * keeps the absolute path, so later saves without saveAs skip the dialog.
	 */
	public boolean saveJobPackage(Component parent, CrawlConfig crawlConfig, boolean saveAs) {
		
		SerializableJobPackage serializableJobPackage = crawlConfig.getSerializableJobPackage();

		File file = null;
		if (saveAs) {
			file = chooseSaveFile(parent, "Save As...", serializableJobPackage.getName());
		
		} else {
			// Without saveAs an existing path is reused, but a config that was never saved still
			// gets a dialog.
			String currentFile = crawlConfig.getFilePath();
			if (currentFile == null) {
				String title = "Save " + serializableJobPackage.getName();
				file = chooseSaveFile(parent, title, serializableJobPackage.getName());
			
			} else {
					file = new File(currentFile);
			}
		}
		
		// A null file means the user cancelled the dialog.
		if (file == null) {
			return false;
		}
		
		if (writeJobPackage(serializableJobPackage, file)) {
			crawlConfig.setSaved(true);
			crawlConfig.setFilePath(file.getAbsolutePath());
		
		} else {
			return false;
		}
		return true;
	}
	
	public File chooseSaveFile(Component parent, String title, String objectName) {
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogTitle(title);
		fileChooser.setFileFilter(fileFilter);
		// Spaces become underscores and the extension is appended; for example, My Job gives
		// My_Job.DJP. Because the stored directory already ends with a separator, plain
		// concatenation builds a full path.
		String filename = objectName.replace(' ', '_') + "." + extension;
		String path = getLastDirectory();
		if (path != null) {
			filename = path + filename;
		}
		fileChooser.setSelectedFile(new File(filename));

		File file = null;
		int dialogReturn = fileChooser.showSaveDialog(parent);
		if (dialogReturn == JFileChooser.APPROVE_OPTION) {
			file = fileChooser.getSelectedFile();
			path = file.getParentFile().getAbsolutePath();
			setLastDirectory(path);
    }
		return file;
	}
	
	/**
	 * Turns any exception from the store into false after logging it and showing an error dialog,
	 * so callers only see the boolean.
	 */
	private boolean writeJobPackage(SerializableJobPackage serializableJobPackage, File file) {
		try {
			return JobPackageStore.getInstance().store(serializableJobPackage, file);
		
		} catch (Exception e) {
      log.error("Cannot save \"" + serializableJobPackage.getName() + "\" Job Package to \"" + file.getName() +
          "\" file: " + e.getMessage());
      ModalDialog.showMessage(MessageType.ERROR, "Cannot save \"" + serializableJobPackage.getName() + 
          "\" Job Package to \"" + file.getName() + "\" file.", null);
			return false;
		}
	}

	public String getLastDirectory() {
		return ConfigManager.getStringValue(Setting.LAST_DIR);
	}
	
	public void setLastDirectory(String path) {
		// Appends the platform separator so callers can concatenate a file name directly.
		ConfigManager.setValue(Setting.LAST_DIR, path + File.separator);
	}
}

/*
 * Shows a progress panel while an update is downloaded and installed in the background.
 * Construction creates the downloader with the dialog as its status listener, then queues a worker
 * that runs the download. Percentages come back through fireStatusChanged into the progress panel,
 * and Cancel stops the downloader and closes the dialog.
 */
package com.ralvilia.app.ui.update;

import com.ralvilia.app.ui.domponents.ContentDialog;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;
import com.ralvilia.app.ui.main.MainFrame;
import com.ralvilia.core.ui.StatusChangeListener;

import java.awt.Dimension;
import java.awt.EventQueue;

import javax.swing.JButton;
import javax.swing.JFrame;

public class InstallUpdateDialog extends ContentDialog implements StatusChangeListener {

    private JButton cancelButton;
    final ProgressPanel progressPanel;
    final UpdateDownloader downloader;

    public InstallUpdateDialog(JFrame parent, boolean modal, String downloadUrl) {
        super(MainFrame.getInstance(), "Install Update", "Install the latest available version.");
        downloader = new UpdateDownloader(this, downloadUrl);
        addContent(progressPanel = new ProgressPanel());
        initComponents();
        setFixedSize(new Dimension(500, 500));
        // Called last so the downloader and progress panel exist before the worker can use them.
        run();
    }

    public void run() {
        //start the install worker from the EDT
        EventQueue.invokeLater(new InstallWorkerStarter(this));
    }

    private void initComponents() {
        cancelButton = ButtonFactory.createButton("Cancel");
        cancelButton.addActionListener(new CancelInstallListener(this));
        addButton(cancelButton);
    }

    public void setProgress(Integer value) {
        progressPanel.setValue(value);
    }

    public static void showDialog(String url) {
        InstallUpdateDialog dialog = new InstallUpdateDialog(null, false, url);
        dialog.setVisible(true);
    }

    @Override
    public void fireStatusChanged(Object status) {
        // UpdateDownloader reports whole percentages as Integer values.
        setProgress((Integer) status);
    }

}

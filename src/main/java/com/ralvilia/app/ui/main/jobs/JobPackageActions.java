package com.ralvilia.app.ui.main.jobs;

import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.services.jobs.packages.JobPackageManager;
import com.ralvilia.app.ui.common.message.DialogType;
import com.ralvilia.app.ui.common.message.ModalDialog;
import com.ralvilia.app.ui.dialogs.message.SaveDialog;
import com.ralvilia.app.ui.job.editor.JobPackageEditor;
import com.ralvilia.app.ui.main.MainFrame;
import com.ralvilia.app.ui.tabs.JobTabbedPane;
import com.ralvilia.app.ui.tabs.JobTabsPanel;

import java.awt.Component;
import java.util.List;

/**
 * The File menu's job package actions: New and Edit through the job package editor, Open, Save,
 * Save As and Save All through JobPackageManager, and Close / Close All, which ask before an
 * unsaved package is closed. MainFrame refreshes its menus and toolbar after each call.
 */
public class JobPackageActions {

   private final MainFrame mainFrame;

   public JobPackageActions(MainFrame mainFrame) {
      this.mainFrame = mainFrame;
   }

   /**
    * OK in the editor opens the new package in a new tab, unsaved.
    */
   public void createJobPackage(MainFrame frame) {
      CrawlConfig config = new CrawlConfig();
      if (JobPackageEditor.showEditor(frame, "New Job Package", config)) {
         frame.openJobPackage(config, false);
      }
   }

   /**
    * Opens every chosen file that holds a job package, each in its own tab.
    */
   public void openJobPackage(MainFrame frame) {
      List configs = JobPackageManager.getInstance().openJobPackages(frame);
      for (Object config : configs) {
         frame.openJobPackage((CrawlConfig)config, false);
      }
   }

   /**
    * Edits the selected package. After OK the package is unsaved, and its tab is built again
    * (same id, same place) so that the tab name and the Configuration tab show the new values.
    */
   public void editJobPackage(MainFrame frame, JobTabbedPane tabs, JobPackageOptions options) {
      JobTabsPanel panel = (JobTabsPanel)tabs.getSelectedComponent();
      if (panel == null) {
         return;
      }

      CrawlConfig config = panel.getJobPackage();
      if (JobPackageEditor.showEditor(frame, "Edit Job Package", config)) {
         config.setSaved(false);
         // The old panel stops observing its finished dispatcher; the next Start creates a new
         // one for the edited package.
         panel.dispose();
         frame.openJobPackage(config, false);
      }
   }

   public void saveJobPackage(JobTabbedPane tabs, boolean saveAs) {
      JobTabsPanel panel = (JobTabsPanel)tabs.getSelectedComponent();
      if (panel != null) {
         this.save(tabs, panel, saveAs);
      }
   }

   /**
    * Saves every unsaved package; each one's tab is selected while it is saved.
    */
   public void saveAllJobPackages(JobTabbedPane tabs) {
      for (Component component : tabs.getComponents()) {
         if (component instanceof JobTabsPanel && !((JobTabsPanel)component).getJobPackage().isSaved()) {
            tabs.setSelectedComponent(component);
            this.save(tabs, (JobTabsPanel)component, false);
         }
      }
   }

   /**
    * Closes the given tab, or the selected one when panel is null. An unsaved package asks through
    * SaveDialog: Yes (0) saves and closes, No (1) closes, Cancel (2) or closing the dialog keeps
    * the tab; so does a save that is cancelled or fails.
    */
   public void closeJobPackage(JobTabbedPane tabs, JobTabsPanel panel) {
      if (panel == null) {
         panel = (JobTabsPanel)tabs.getSelectedComponent();
      }
      if (panel == null) {
         return;
      }

      if (!panel.getJobPackage().isSaved()) {
         int answer = new SaveDialog().showModal(getModifiedMessage(panel), null);
         if (answer == 0) {
            if (!this.save(tabs, panel, false)) {
               return;
            }
         } else if (answer != 1) {
            return;
         }
      }
      this.remove(tabs, panel);
   }

   /**
    * Closes every tab. Each unsaved package asks through SaveAllDialog (WARNING_CLOSE): Yes (0)
    * saves it, Yes to All (1) saves it and every later one without asking, No (2) closes it
    * unsaved, No to All (3) closes it and every later one unsaved, Cancel (4) or closing the
    * dialog stops and keeps the remaining tabs, as does a save that is cancelled or fails. The
    * callers pass null as panel; every tab is closed.
    */
   public void closeAllJobPackages(JobTabbedPane tabs, JobTabsPanel panel) {
      boolean saveAll = false;
      boolean saveNone = false;
      for (Component component : tabs.getComponents()) {
         if (!(component instanceof JobTabsPanel)) {
            continue;
         }
         JobTabsPanel jobPanel = (JobTabsPanel)component;
         if (!jobPanel.getJobPackage().isSaved() && !saveNone) {
            int answer = 0;
            if (!saveAll) {
               tabs.setSelectedComponent(jobPanel);
               answer = ModalDialog.show(DialogType.WARNING_CLOSE, getModifiedMessage(jobPanel), null);
            }
            saveAll = saveAll || answer == 1;
            saveNone = answer == 3;
            if (answer == 0 || answer == 1) {
               if (!this.save(tabs, jobPanel, false)) {
                  return;
               }
            } else if (answer != 2 && answer != 3) {
               return;
            }
         }
         this.remove(tabs, jobPanel);
      }
   }

   /**
    * Returns false when the file dialog is cancelled or writing fails.
    */
   private boolean save(JobTabbedPane tabs, JobTabsPanel panel, boolean saveAs) {
      boolean saved = JobPackageManager.getInstance().saveJobPackage(this.mainFrame, panel.getJobPackage(), saveAs);
      tabs.refreshTabHeader(panel);
      return saved;
   }

   private void remove(JobTabbedPane tabs, JobTabsPanel panel) {
      tabs.removeJobPanel(panel.getId());
      panel.dispose();
   }

   private static String getModifiedMessage(JobTabsPanel panel) {
      return "Job Package \"" + panel.getJobPackage().getName() + "\" has been modified.<br/>Save changes?";
   }
}

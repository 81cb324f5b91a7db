package com.ralvilia.app.ui.job.editor.basic;

import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.settings.ConfigManager;
import com.ralvilia.app.settings.Setting;
import com.ralvilia.app.ui.domponents.ErrorLabel;
import com.ralvilia.app.ui.domponents.ErrorTextField;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;
import com.ralvilia.app.ui.main.settings.AbstractSettingsPanel;
import com.ralvilia.app.validation.FieldValidator;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

/**
 * Editor page with the job package name, its start URL and the folder the downloads are saved in.
 * The folder is chosen with the Browse button, which starts in the last folder chosen there.
 */
public class BasicSettings extends AbstractSettingsPanel {
   private static final long serialVersionUID = 1L;
   protected JLabel descriptionLabel;
   protected ErrorLabel nameLabel;
   protected ErrorTextField nameField;
   protected ErrorLabel startUrlLabel;
   protected ErrorTextField startUrlField;
   protected ErrorLabel saveFolderLabel;
   protected ErrorTextField saveFolderField;
   protected JButton browseButton;

   public BasicSettings() {
      this.initComponents();
   }

   @Override
   public void loadSettings(CrawlConfig config) {
      this.nameField.setText(config.getName());
      this.startUrlField.setText(config.getStartUrl());
      this.saveFolderField.setText(config.getSavePath());
   }

   @Override
   public void saveSettings(CrawlConfig config) {
      config.setName(this.nameField.getText().trim());
      config.setStartUrl(this.startUrlField.getText().trim());
      config.setSavePath(this.saveFolderField.getText());
   }

   /**
    * Each label and field shows whether its own check failed.
    */
   @Override
   public List collectErrors() {
      FieldValidator validator = new FieldValidator();
      int count = validator.getErrors().size();
      validator.checkPattern("^.*\\S.*$", this.nameField.getText(), "Invalid Name field: the name is empty");
      count = this.markError(this.nameLabel, this.nameField, validator, count);
      validator.checkUrl(this.startUrlField.getText().trim(), "Invalid Start URL field: Invalid URL [" + this.startUrlField.getText() + "]");
      count = this.markError(this.startUrlLabel, this.startUrlField, validator, count);
      validator.checkPattern("^.*\\S.*$", this.saveFolderField.getText(), "Invalid Save Folder field: no folder chosen");
      this.markError(this.saveFolderLabel, this.saveFolderField, validator, count);
      return validator.getErrors();
   }

   /**
    * Marks the label and field when the validator holds more errors than before the field's check,
    * and returns the new error count.
    */
   private int markError(ErrorLabel label, ErrorTextField field, FieldValidator validator, int count) {
      int newCount = validator.getErrors().size();
      label.setError(newCount > count);
      field.setError(newCount > count);
      return newCount;
   }

   /**
    * Label-to-value summary shown under "Basic Settings" in the Configuration tab.
    */
   public static Map toSettingsMap(CrawlConfig config) {
      LinkedHashMap summary = new LinkedHashMap();
      summary.put("Name", config.getName());
      summary.put("Start URL", config.getStartUrl());
      summary.put("Save Folder", config.getSavePath());
      return summary;
   }

   /**
    * Lets the user pick the save folder. The chooser opens in Setting.ELAST_DIR, and the chosen
    * folder is stored there again.
    */
   final void onBrowseClicked(ActionEvent event) {
      JFileChooser chooser = new JFileChooser(ConfigManager.getStringValue(Setting.ELAST_DIR));
      chooser.setDialogTitle("Choose the save folder");
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
         File folder = chooser.getSelectedFile();
         this.saveFolderField.setText(folder.getAbsolutePath());
         ConfigManager.setValue(Setting.ELAST_DIR, folder.getAbsolutePath());
      }
   }

   private void initComponents() {
      this.descriptionLabel = new JLabel("Define here the Job Package name, where it starts and where it saves the files.");
      this.nameLabel = new ErrorLabel("Name:");
      this.nameField = new ErrorTextField();
      this.nameField.setEditable(true);
      this.startUrlLabel = new ErrorLabel("Start URL:");
      this.startUrlField = new ErrorTextField();
      this.startUrlField.setEditable(true);
      this.saveFolderLabel = new ErrorLabel("Save Folder:");
      // The folder field stays read-only; only Browse fills it.
      this.saveFolderField = new ErrorTextField();
      this.browseButton = ButtonFactory.createButton("Browse...");
      this.browseButton.addActionListener(new BrowseListener(this));

      this.setLayout(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = 0;
      c.gridwidth = 3;
      c.anchor = GridBagConstraints.LINE_START;
      c.insets = new Insets(12, 6, 12, 6);
      this.add(this.descriptionLabel, c);
      this.addRow(1, this.nameLabel, this.nameField, null);
      this.addRow(2, this.startUrlLabel, this.startUrlField, null);
      this.addRow(3, this.saveFolderLabel, this.saveFolderField, this.browseButton);
      // An empty last row takes the spare height, so the rows stay at the top.
      c = new GridBagConstraints();
      c.gridy = 4;
      c.weighty = 1.0;
      this.add(new JLabel(), c);
   }

   private void addRow(int row, JLabel label, ErrorTextField field, JButton button) {
      GridBagConstraints c = new GridBagConstraints();
      c.gridy = row;
      c.anchor = GridBagConstraints.LINE_END;
      c.insets = new Insets(4, 6, 4, 6);
      this.add(label, c);
      c = new GridBagConstraints();
      c.gridy = row;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.weightx = 1.0;
      // A field without a button takes the button column too.
      c.gridwidth = button == null ? GridBagConstraints.REMAINDER : 1;
      c.insets = new Insets(4, 0, 4, 6);
      this.add(field, c);
      if (button != null) {
         c = new GridBagConstraints();
         c.gridy = row;
         c.insets = new Insets(4, 0, 4, 6);
         this.add(button, c);
      }
   }
}

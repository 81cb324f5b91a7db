/*
 * Edits a crawl configuration's limits and filters: max depth, link count and time limit, an
 * optional file size range, an optional URL prefix, and two one-column tables of host name and
 * save-to-disk rules. loadSettings copies a CrawlConfig into the widgets, collectErrors checks the
 * typed text, and saveSettings writes it back; saveSettings parses numbers without catching
 * errors, so collectErrors has to run first. Small listener classes forward widget events to the
 * package-private handlers here. The domain-limit and don't-save flags travel through the
 * inherited setting store: the toggle handlers write them with putSetting, and saveSettings and
 * show read them back with getSetting.
 */
package com.ralvilia.app.ui.rules;

import com.alee.laf.combobox.WebComboBox;
import com.alee.laf.text.WebTextField;
import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.validation.FieldValidator;
import com.ralvilia.app.ui.common.help.HelpLinker;
import com.ralvilia.app.ui.common.help.HelpTopic;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;
import com.ralvilia.app.ui.domponents.factories.CheckBoxFactory;
import com.ralvilia.app.ui.main.settings.AbstractSettingsPanel;
import com.ralvilia.app.ui.main.settings.SettingKey;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * The panel is itself the container of the top-level GroupLayout, and every widget field below is
 * assigned in initComponents before any other method uses it.
 */
public class FilterSettingsPanel extends AbstractSettingsPanel {
   private static final long serialVersionUID = 1L;
   /**
    * One-column model behind hostNameTable; loadSettings refills it, the add and remove handlers
    * edit it, and saveSettings reads column 0 of every row.
    */
   protected DefaultTableModel hostNameModel;
   /**
    * Plays the same role as hostNameModel for the save-to-disk table.
    */
   protected DefaultTableModel saveToDiskModel;
   /**
    * Table colours captured in init once the host table exists; setPaneEnabled restores both
    * tables to them when re-enabling, and they are null only until init finishes.
    */
   private Color defaultTableBackground = null;
   private Color defaultTableForeground = null;
   protected JComboBox sizeUnitCombo;
   protected JCheckBox fileSizeFilterCheck;
   protected JTextField fileSizeToField;
   protected JLabel fileSizeToLabel;
   protected JTextField fileSizeFromField;
   protected JLabel fileSizeFromLabel;
   protected JComboBox contentLengthActionCombo;
   protected JLabel contentLengthActionLabel;
   protected JPanel fileSizePanel;
   protected JButton helpButton;
   protected JButton addHostButton;
   protected JPanel hostNamePanel;
   protected JButton removeHostButton;
   protected JScrollPane hostNameScroll;
   protected JTable hostNameTable;
   protected JLabel descriptionLabel;
   protected JCheckBox limitToDomainCheck;
   protected JPanel limitsPanel;
   protected JLabel maxLinksLabel;
   protected JTextField maxLinksField;
   protected JLabel maxDepthLabel;
   protected JTextField maxDepthField;
   protected JButton addSaveButton;
   protected JPanel saveToDiskPanel;
   protected JScrollPane saveToDiskScroll;
   protected JButton removeSaveButton;
   protected JTable saveToDiskTable;
   protected JCheckBox dontSaveCheck;
   protected JLabel timeLimitLabel;
   protected JTextField timeLimitField;
   protected JCheckBox urlPrefixCheck;
   protected JPanel urlPrefixPanel;
   protected JTextField urlPrefixField;

   public FilterSettingsPanel() {
      this.init();
   }

   /**
    * The models are created before initComponents because it hands them to the tables with
    * setModel, and the colours are read after it because hostNameTable does not exist until then.
    */
   private void init() {
      this.hostNameModel = new DefaultTableModel();
      this.hostNameModel.addColumn("Host Name Filter");
      this.saveToDiskModel = new DefaultTableModel();
      this.saveToDiskModel.addColumn("Save To Disk Filter");
      this.initComponents();
      this.defaultTableBackground = this.hostNameTable.getBackground();
      this.defaultTableForeground = this.hostNameTable.getForeground();
      HelpLinker.link(this.helpButton, HelpTopic.JOB_PACKAGE_EDIT_SIMPLE_RULES);
   }

   @Override
   public void loadSettings(CrawlConfig config) {
      // The checkboxes' listeners put these two settings and enable or disable their tables.
      this.limitToDomainCheck.setSelected(config.isDoNotLeaveDomain());
      this.dontSaveCheck.setSelected(config.isDontSaveAnything());
      // Numbers are shown as decimal text, so a depth of 3 becomes "3", which checkNumber and
      // parseInt later read back.
      this.maxLinksField.setText(String.valueOf(config.getMaxLinksToFollow()));
      this.timeLimitField.setText(config.getTimeLimitAsText());
      this.maxDepthField.setText(String.valueOf(config.getMaxRecursionDepth()));
      String urlPrefix = config.getUrlPrefix();
      if (urlPrefix != null) {
         this.urlPrefixCheck.setSelected(true);
         this.urlPrefixField.setText(urlPrefix);
      } else {
         this.urlPrefixCheck.setSelected(false);
      }

      // Clearing first makes a reload replace the rows instead of appending them to those of an
      // earlier config.
      this.hostNameModel.setRowCount(0);
      for (String row : config.getAllowedHostNames()) {
         this.hostNameModel.addRow(new Object[]{row});
      }

      this.saveToDiskModel.setRowCount(0);
      for (String row : config.getSaveToDiskFilters()) {
         this.saveToDiskModel.addRow(new Object[]{row});
      }

      boolean useFileSizeFilter = config.isFileSizeFilterEnabled();
      this.fileSizeFilterCheck.setSelected(useFileSizeFilter);
      // With the filter off, the size fields and the combo keep whatever they held, "-1" and the
      // first entry on a fresh panel.
      if (useFileSizeFilter) {
         this.fileSizeFromField.setText(config.getFileSizeFrom());
         this.fileSizeToField.setText(config.getFileSizeTo());
         // Index 0 is "Save file" and index 1 is "Reject File", matching the order of the combo
         // model built in initComponents.
         this.contentLengthActionCombo.setSelectedIndex(config.isSaveWithoutContentLength() ? 0 : 1);
      }

      // setSelected fires no change event when the state does not change, so the dependent fields
      // are synced here directly instead of being left to the checkbox listener.
      this.updateFileSizeFieldsEnabled();
   }

   /**
    * Blank depth, link and time fields skip their setters and leave the config's earlier values in
    * place; non-numeric depth or link text makes Integer.parseInt throw NumberFormatException,
    * which is the case collectErrors reports beforehand.
    */
   @Override
   public void saveSettings(CrawlConfig config) {
      String depthString = this.maxDepthField.getText();
      if (depthString != null && depthString.length() > 0) {
         config.setMaxRecursionDepth(Integer.parseInt(depthString));
      }

      String linkString = this.maxLinksField.getText();
      if (linkString != null && linkString.length() > 0) {
         config.setMaxLinksToFollow(Integer.parseInt(linkString));
      }

      // The time limit is handed over exactly as typed, for example "30 m", with no trimming here.
      String timeString = this.timeLimitField.getText();
      if (timeString != null && timeString.length() > 0) {
         config.setTimeLimitAsText(timeString);
      }

      // When the box is unchecked, the config's prefix is cleared.
      config.setUrlPrefix(this.urlPrefixCheck.isSelected() ? this.urlPrefixField.getText() : null);

      // Only values committed to the model are copied; text still open in a cell editor is not,
      // and empty rows added by the + button are kept as empty strings.
      int rowCount = this.hostNameModel.getRowCount();
      ArrayList hostNames = new ArrayList();

      int i;
      for(i = 0; i < rowCount; ++i) {
         hostNames.add((String)this.hostNameModel.getValueAt(i, 0));
      }

      // Zero rows gives an empty array, not null.
      config.setAllowedHostNames((String[])hostNames.toArray(new String[hostNames.size()]));
      rowCount = this.saveToDiskModel.getRowCount();
      ArrayList saveRules = new ArrayList();

      for(i = 0; i < rowCount; ++i) {
         saveRules.add((String)this.saveToDiskModel.getValueAt(i, 0));
      }

      config.setSaveToDiskFilters((String[])saveRules.toArray(new String[saveRules.size()]));
      // Both flags come from the setting store filled by applyDomainLimit and applyDontSave, not
      // from the checkboxes directly.
      config.setDoNotLeaveDomain((Boolean)this.getSetting(SettingKey.DO_NOT_LEAVE_DOMAIN));
      config.setDontSaveAnything((Boolean)this.getSetting(SettingKey.DONT_SAVE_ANYTHING));
      config.setFileSizeFilterEnabled(this.fileSizeFilterCheck.isSelected());
      if (this.fileSizeFilterCheck.isSelected()) {
         // Size texts are trimmed, so " 10 MB " is stored as "10 MB"; with the filter off, the
         // config's earlier range is left untouched.
         config.setFileSizeFrom(this.fileSizeFromField.getText().trim());
         config.setFileSizeTo(this.fileSizeToField.getText().trim());
         // Index 0 ("Save file") or -1 (nothing selected) gives true; index 1 ("Reject File")
         // gives false.
         config.setSaveWithoutContentLength(this.contentLengthActionCombo.getSelectedIndex() <= 0);
      }

   }

   /**
    * Runs every check through one FieldValidator and returns its collected messages. Each message
    * embeds the label's text, so a depth of "abc" reads "Invalid Max Depth: field: Invalid number
    * [abc]", because the label already ends in a colon.
    */
   @Override
   public List collectErrors() {
      FieldValidator validator = new FieldValidator();
      validator.checkNumber(this.maxDepthField.getText(), "Invalid " + this.maxDepthLabel.getText() + " field: Invalid number [" + this.maxDepthField.getText() + "]");
      validator.checkNumber(this.maxLinksField.getText(), "Invalid " + this.maxLinksLabel.getText() + " field: Invalid number [" + this.maxLinksField.getText() + "]");
      // Accepts an optional minus, at least one digit, optional spaces, then one unit letter s, m,
      // h or d in either case, or no unit at all: "30m", "2 H" and "-1" pass, while "1.5h",
      // "30min" and an empty field fail.
      validator.checkPattern("^([-]?[0-9]{1,})[ ]*(s|m|h|d|S|M|H|D|$)$", this.timeLimitField.getText(), "Invalid " + this.timeLimitLabel.getText() + " field: Invalid time [" + this.timeLimitField.getText() + "]");
      // The size fields are checked only while the filter is on, the same condition under which
      // saveSettings stores them.
      if (this.fileSizeFilterCheck.isSelected()) {
         // Same shape as the time pattern, with KB, MB or GB in all upper or all lower case: "-1",
         // "512" and "10 MB" pass, while "10 Kb" and "10B" fail.
         String regex = "^([-]?[0-9]{1,})[ ]*(KB|kb|MB|mb|GB|gb|$)$";
         // The trimmed text is checked, but the untrimmed text goes into the message.
         validator.checkPattern(regex, this.fileSizeFromField.getText().trim(), "Invalid " + this.fileSizeFromLabel.getText() + " field: Invalid size [" + this.fileSizeFromField.getText() + "]");
         validator.checkPattern(regex, this.fileSizeToField.getText().trim(), "Invalid " + this.fileSizeToLabel.getText() + " field: Invalid size [" + this.fileSizeToField.getText() + "]");
      }

      // The URL is checked only while the prefix box is ticked, matching saveSettings, which
      // stores null otherwise.
      if (this.urlPrefixCheck.isSelected()) {
         validator.checkUrl(this.urlPrefixField.getText(), "Invalid " + this.urlPrefixCheck.getText() + " field: Invalid URL [" + this.urlPrefixField.getText() + "]");
      }

      return validator.getErrors();
   }

   /**
    * Switches the from and to fields, their labels, and the content-length combo and label
    * together, so that all six follow the filter checkbox.
    */
   private void updateFileSizeFieldsEnabled() {
      if (this.fileSizeFilterCheck.isSelected()) {
         this.fileSizeToField.setEnabled(true);
         this.fileSizeToLabel.setEnabled(true);
         this.fileSizeFromField.setEnabled(true);
         this.fileSizeFromLabel.setEnabled(true);
         this.contentLengthActionCombo.setEnabled(true);
         this.contentLengthActionLabel.setEnabled(true);
      } else {
         this.fileSizeToField.setEnabled(false);
         this.fileSizeToLabel.setEnabled(false);
         this.fileSizeFromField.setEnabled(false);
         this.fileSizeFromLabel.setEnabled(false);
         this.contentLengthActionCombo.setEnabled(false);
         this.contentLengthActionLabel.setEnabled(false);
      }

   }

   /**
    * Builds the widgets and the GroupLayouts.
    */
   private void initComponents() {
      // Every widget is created before any layout code, because the GroupLayout groups below refer
      // to all of them.
      this.limitsPanel = new JPanel();
      this.maxDepthLabel = new JLabel();
      this.maxDepthField = new JTextField();
      this.maxLinksLabel = new JLabel();
      this.maxLinksField = new JTextField();
      this.timeLimitLabel = new JLabel();
      this.timeLimitField = new JTextField();
      this.urlPrefixPanel = new JPanel();
      this.urlPrefixCheck = CheckBoxFactory.createCheckBox("URL Prefix:");
      this.urlPrefixField = new WebTextField();
      this.hostNamePanel = new JPanel();
      this.hostNameScroll = new JScrollPane();
      this.hostNameTable = new JTable();
      this.addHostButton = new JButton();
      this.removeHostButton = new JButton();
      this.limitToDomainCheck = CheckBoxFactory.createCheckBox("Limit to URLs domain");
      this.saveToDiskPanel = new JPanel();
      this.saveToDiskScroll = new JScrollPane();
      this.saveToDiskTable = new JTable();
      this.addSaveButton = new JButton();
      this.removeSaveButton = new JButton();
      this.dontSaveCheck = CheckBoxFactory.createCheckBox("Don't save anything");
      this.helpButton = ButtonFactory.createHelpIconButton();
      this.fileSizePanel = new JPanel();
      this.fileSizeFilterCheck = CheckBoxFactory.createCheckBox("Enable File Size Filter");
      this.fileSizeFromLabel = new JLabel();
      this.fileSizeFromField = new JTextField();
      this.fileSizeToLabel = new JLabel();
      this.fileSizeToField = new JTextField();
      this.contentLengthActionLabel = new JLabel();
      this.contentLengthActionCombo = new WebComboBox();
      this.sizeUnitCombo = new WebComboBox();
      this.descriptionLabel = new JLabel();
      this.maxDepthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      this.maxDepthLabel.setText("Max Depth:");
      this.maxDepthLabel.setHorizontalTextPosition(SwingConstants.LEADING);
      this.maxDepthField.setHorizontalAlignment(SwingConstants.RIGHT);
      this.maxLinksLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      this.maxLinksLabel.setText("Max Links Number:");
      this.maxLinksLabel.setHorizontalTextPosition(SwingConstants.LEADING);
      this.maxLinksField.setHorizontalAlignment(SwingConstants.RIGHT);
      this.timeLimitLabel.setText("Time Limit:");
      this.timeLimitField.setHorizontalAlignment(SwingConstants.RIGHT);
      GroupLayout limitsPanelLayout = new GroupLayout(this.limitsPanel);
      this.limitsPanel.setLayout(limitsPanelLayout);
      // Labels sit in a right-aligned column, the depth and link fields share the first row, and
      // the time field sits below; each field is fixed at 74 pixels, and the trailing container
      // gap absorbs extra width.
      limitsPanelLayout.setHorizontalGroup(limitsPanelLayout.createParallelGroup(GroupLayout.LEADING).add(limitsPanelLayout.createSequentialGroup().addContainerGap().add(limitsPanelLayout.createParallelGroup(GroupLayout.TRAILING).add(this.maxDepthLabel).add(this.timeLimitLabel)).addPreferredGap(LayoutStyle.RELATED).add(limitsPanelLayout.createParallelGroup(GroupLayout.LEADING).add(limitsPanelLayout.createSequentialGroup().add(this.maxDepthField, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE).add(10, 10, 10).add(this.maxLinksLabel).addPreferredGap(LayoutStyle.RELATED).add(this.maxLinksField, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)).add(this.timeLimitField, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
      limitsPanelLayout.setVerticalGroup(limitsPanelLayout.createParallelGroup(GroupLayout.LEADING).add(limitsPanelLayout.createSequentialGroup().add(6, 6, 6).add(limitsPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.maxDepthLabel).add(this.maxDepthField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(this.maxLinksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(this.maxLinksLabel)).addPreferredGap(LayoutStyle.RELATED).add(limitsPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.timeLimitLabel).add(this.timeLimitField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(6, 6, 6)));
      this.urlPrefixPanel.setBorder(BorderFactory.createTitledBorder("URL prefix Filter"));
      this.urlPrefixCheck.setText("URL Prefix:");
      this.urlPrefixCheck.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      // Registered after the factory has built the box, so the prefix field follows every later
      // change of the checkbox.
      this.urlPrefixCheck.addChangeListener(new UrlPrefixToggleListener(this));
      this.urlPrefixField.setText("http://");
      this.urlPrefixField.setEnabled(false);
      GroupLayout urlPrefixPanelLayout = new GroupLayout(this.urlPrefixPanel);
      this.urlPrefixPanel.setLayout(urlPrefixPanelLayout);
      urlPrefixPanelLayout.setHorizontalGroup(urlPrefixPanelLayout.createParallelGroup(GroupLayout.LEADING).add(urlPrefixPanelLayout.createSequentialGroup().addContainerGap().add(this.urlPrefixCheck).addPreferredGap(LayoutStyle.RELATED).add(this.urlPrefixField, GroupLayout.PREFERRED_SIZE, 395, GroupLayout.PREFERRED_SIZE).addContainerGap(30, Short.MAX_VALUE)));
      urlPrefixPanelLayout.setVerticalGroup(urlPrefixPanelLayout.createParallelGroup(GroupLayout.LEADING).add(urlPrefixPanelLayout.createSequentialGroup().add(6, 6, 6).add(urlPrefixPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.urlPrefixCheck).add(this.urlPrefixField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(6, 6, 6)));
      this.hostNamePanel.setBorder(BorderFactory.createTitledBorder("Host Name Filter"));
      this.hostNameTable.setModel(this.hostNameModel);
      this.hostNameScroll.setViewportView(this.hostNameTable);
      this.addHostButton.setText("+");
      this.addHostButton.setMargin(new Insets(2, 4, 2, 4));
      // Each button and checkbox gets its own forwarding listener that calls back into a
      // package-private handler on this panel.
      this.addHostButton.addActionListener(new AddHostRowListener(this));
      this.removeHostButton.setText("-");
      this.removeHostButton.setMargin(new Insets(2, 4, 2, 4));
      this.removeHostButton.addActionListener(new RemoveHostRowListener(this));
      this.limitToDomainCheck.setText("Limit to URLs domain");
      this.limitToDomainCheck.addChangeListener(new DomainLimitListener(this));
      GroupLayout hostNamePanelLayout = new GroupLayout(this.hostNamePanel);
      this.hostNamePanel.setLayout(hostNamePanelLayout);
      // The host table's scroll pane may shrink to 0 and grows to fill the width, with the + and -
      // buttons stacked to its right and the domain checkbox above it.
      hostNamePanelLayout.setHorizontalGroup(hostNamePanelLayout.createParallelGroup(GroupLayout.LEADING).add(hostNamePanelLayout.createSequentialGroup().addContainerGap().add(hostNamePanelLayout.createParallelGroup(GroupLayout.LEADING).add(hostNamePanelLayout.createSequentialGroup().add(this.hostNameScroll, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(hostNamePanelLayout.createParallelGroup(GroupLayout.LEADING).add(this.removeHostButton).add(this.addHostButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).add(GroupLayout.TRAILING, hostNamePanelLayout.createSequentialGroup().add(this.limitToDomainCheck).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))));
      // linkSize gives + and - the same width here and the same height further down, whatever
      // their text.
      hostNamePanelLayout.linkSize(new Component[]{this.addHostButton, this.removeHostButton}, GroupLayout.HORIZONTAL);
      // The scroll pane prefers 142 pixels of height but may grow without bound.
      hostNamePanelLayout.setVerticalGroup(hostNamePanelLayout.createParallelGroup(GroupLayout.LEADING).add(hostNamePanelLayout.createSequentialGroup().add(this.limitToDomainCheck).addPreferredGap(LayoutStyle.RELATED).add(hostNamePanelLayout.createParallelGroup(GroupLayout.LEADING).add(hostNamePanelLayout.createSequentialGroup().add(this.addHostButton).addPreferredGap(LayoutStyle.RELATED).add(this.removeHostButton)).add(this.hostNameScroll, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)).add(6, 6, 6)));
      hostNamePanelLayout.linkSize(new Component[]{this.addHostButton, this.removeHostButton}, GroupLayout.VERTICAL);
      this.saveToDiskPanel.setBorder(BorderFactory.createTitledBorder("Save To Disk Filter"));
      this.saveToDiskTable.setModel(this.saveToDiskModel);
      this.saveToDiskScroll.setViewportView(this.saveToDiskTable);
      this.addSaveButton.setText("+");
      this.addSaveButton.setMargin(new Insets(2, 4, 2, 4));
      this.addSaveButton.addActionListener(new AddSaveRowListener(this));
      this.removeSaveButton.setText("-");
      this.removeSaveButton.setMargin(new Insets(2, 4, 2, 4));
      this.removeSaveButton.addActionListener(new RemoveSaveRowListener(this));
      this.dontSaveCheck.setText("Don't save anything");
      this.dontSaveCheck.addChangeListener(new DontSaveToggleListener(this));
      GroupLayout saveToDiskPanelLayout = new GroupLayout(this.saveToDiskPanel);
      this.saveToDiskPanel.setLayout(saveToDiskPanelLayout);
      // Same arrangement as the host panel, with the don't-save checkbox on top and a preferred
      // table width of 208 pixels.
      saveToDiskPanelLayout.setHorizontalGroup(saveToDiskPanelLayout.createParallelGroup(GroupLayout.LEADING).add(saveToDiskPanelLayout.createSequentialGroup().addContainerGap().add(saveToDiskPanelLayout.createParallelGroup(GroupLayout.LEADING).add(saveToDiskPanelLayout.createSequentialGroup().add(this.dontSaveCheck).add(0, 0, Short.MAX_VALUE)).add(saveToDiskPanelLayout.createSequentialGroup().add(this.saveToDiskScroll, GroupLayout.DEFAULT_SIZE, 208, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(saveToDiskPanelLayout.createParallelGroup(GroupLayout.LEADING).add(this.removeSaveButton).add(this.addSaveButton))))));
      saveToDiskPanelLayout.linkSize(new Component[]{this.addSaveButton, this.removeSaveButton}, GroupLayout.HORIZONTAL);
      saveToDiskPanelLayout.setVerticalGroup(saveToDiskPanelLayout.createParallelGroup(GroupLayout.LEADING).add(saveToDiskPanelLayout.createSequentialGroup().add(this.dontSaveCheck).addPreferredGap(LayoutStyle.RELATED).add(saveToDiskPanelLayout.createParallelGroup(GroupLayout.LEADING).add(this.saveToDiskScroll, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE).add(saveToDiskPanelLayout.createSequentialGroup().add(this.addSaveButton).addPreferredGap(LayoutStyle.RELATED).add(this.removeSaveButton))).add(6, 6, 6)));
      saveToDiskPanelLayout.linkSize(new Component[]{this.addSaveButton, this.removeSaveButton}, GroupLayout.VERTICAL);
      this.fileSizePanel.setBorder(BorderFactory.createTitledBorder("File Size Filter"));
      this.fileSizeFilterCheck.setText("Enable File Size Filter");
      this.fileSizeFilterCheck.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      this.fileSizeFilterCheck.addChangeListener(new FileSizeToggleListener(this));
      this.fileSizeFromLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      this.fileSizeFromLabel.setText("File Size (from):");
      this.fileSizeFromLabel.setEnabled(false);
      this.fileSizeFromLabel.setHorizontalTextPosition(SwingConstants.LEADING);
      this.fileSizeFromField.setHorizontalAlignment(SwingConstants.RIGHT);
      // Both size fields start at "-1", which the size pattern in collectErrors accepts.
      this.fileSizeFromField.setText("-1");
      this.fileSizeFromField.setEnabled(false);
      this.fileSizeFromField.addActionListener(new FileSizeFromListener(this));
      this.fileSizeToLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      this.fileSizeToLabel.setText("File Size (to):");
      this.fileSizeToLabel.setEnabled(false);
      this.fileSizeToLabel.setHorizontalTextPosition(SwingConstants.LEADING);
      this.fileSizeToField.setHorizontalAlignment(SwingConstants.RIGHT);
      this.fileSizeToField.setText("-1");
      this.fileSizeToField.setEnabled(false);
      this.contentLengthActionLabel.setText("Reply 'Content-Lengh' not avaliable action:");
      this.contentLengthActionLabel.setEnabled(false);
      // The entry order is part of the mapping in loadSettings and saveSettings: index 0 means
      // save when there is no content length, and index 1 means reject.
      this.contentLengthActionCombo.setModel(new DefaultComboBoxModel(new String[]{"Save file", "Reject File"}));
      this.contentLengthActionCombo.setEnabled(false);
      this.sizeUnitCombo.setFont(new Font("Dialog", Font.PLAIN, 12));
      this.sizeUnitCombo.setModel(new DefaultComboBoxModel(new String[]{"byte/s", "kbyte/s", "mbyte/s"}));
      this.sizeUnitCombo.setEnabled(false);
      this.sizeUnitCombo.setPreferredSize(new Dimension(70, 24));
      GroupLayout fileSizePanelLayout = new GroupLayout(this.fileSizePanel);
      this.fileSizePanel.setLayout(fileSizePanelLayout);
      // The from/to row, the enabling checkbox and the content-length row share one non-resizable
      // parallel group, with the unit combo placed to its right.
      fileSizePanelLayout.setHorizontalGroup(fileSizePanelLayout.createParallelGroup(GroupLayout.LEADING).add(fileSizePanelLayout.createSequentialGroup().addContainerGap().add(fileSizePanelLayout.createParallelGroup(GroupLayout.LEADING, false).add(fileSizePanelLayout.createSequentialGroup().add(this.fileSizeFromLabel, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(this.fileSizeFromField, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.UNRELATED).add(this.fileSizeToLabel).addPreferredGap(LayoutStyle.RELATED).add(this.fileSizeToField, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)).add(this.fileSizeFilterCheck).add(fileSizePanelLayout.createSequentialGroup().add(this.contentLengthActionLabel).addPreferredGap(LayoutStyle.RELATED).add(this.contentLengthActionCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addPreferredGap(LayoutStyle.RELATED).add(this.sizeUnitCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
      fileSizePanelLayout.setVerticalGroup(fileSizePanelLayout.createParallelGroup(GroupLayout.LEADING).add(fileSizePanelLayout.createSequentialGroup().add(6, 6, 6).add(this.fileSizeFilterCheck).addPreferredGap(LayoutStyle.RELATED).add(fileSizePanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.fileSizeFromLabel).add(this.fileSizeFromField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(this.fileSizeToField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(this.fileSizeToLabel).add(this.sizeUnitCombo, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)).add(5, 5, 5).add(fileSizePanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.contentLengthActionLabel).add(this.contentLengthActionCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(6, 6, 6)));
      this.descriptionLabel.setText("Define here simple rules to be used during the Job Package download process.");
      // The panel's own layout stacks the description and help button, then the limits, file size
      // and prefix panels, and finally the host and save-to-disk panels side by side, sharing the
      // remaining height.
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().add(this.descriptionLabel).addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(this.helpButton)).add(this.limitsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.TRAILING, layout.createSequentialGroup().add(layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, this.fileSizePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.LEADING, this.urlPrefixPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(GroupLayout.LEADING, layout.createSequentialGroup().add(this.hostNamePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.UNRELATED).add(this.saveToDiskPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap()))));
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(layout.createParallelGroup(GroupLayout.LEADING).add(this.helpButton).add(layout.createSequentialGroup().add(12, 12, 12).add(this.descriptionLabel))).addPreferredGap(LayoutStyle.RELATED).add(this.limitsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(this.fileSizePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(this.urlPrefixPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(4, 4, 4).add(layout.createParallelGroup(GroupLayout.LEADING).add(this.hostNamePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(this.saveToDiskPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))));
   }

   /**
    * Appends an empty row, makes it the only selection, scrolls it into view and opens its editor
    * so the rule can be typed at once.
    */
   final void addHostRow(ActionEvent event) {
      this.hostNameModel.addRow(new String[]{""});
      // Clearing first matters because changeSelection below is called with toggle set, which
      // would deselect an already selected row; after the clear it simply selects the new one.
      this.hostNameTable.getSelectionModel().clearSelection();
      // The new row is always the last one, so adding to two existing rows gives index 2.
      int newRow = this.hostNameModel.getRowCount() - 1;
      this.hostNameTable.changeSelection(newRow, 0, true, false);
      Rectangle cell = this.hostNameTable.getCellRect(newRow, 0, true);
      this.hostNameTable.scrollRectToVisible(cell);
      this.hostNameTable.requestFocusInWindow();
      // Until the edit is committed, the model holds "", which saveSettings would store as an
      // empty rule.
      this.hostNameTable.editCellAt(newRow, 0);
   }

   /**
    * Deletes every selected row; with nothing selected it does nothing.
    */
   final void removeHostRows(ActionEvent event) {
      // An active edit is stopped first so the editor is not left attached to a row that is about
      // to be removed; stopCellEditing commits the typed value into the model.
      TableCellEditor editor = this.hostNameTable.getCellEditor();
      if (editor != null) {
         editor.stopCellEditing();
      }

      // Selected indices are view indices in ascending order, and they serve as model indices
      // because no row sorter is set on this table.
      int[] selectedRows = this.hostNameTable.getSelectedRows();
      if (selectedRows.length > 0) {
         // remove from the bottom up so the remaining indices stay valid
         for(int i = selectedRows.length - 1; i >= 0; --i) {
            this.hostNameModel.removeRow(selectedRows[i]);
         }
      }

   }

   /**
    * Mirrors addHostRow for the save-to-disk table and model.
    */
   final void addSaveRow(ActionEvent event) {
      this.saveToDiskModel.addRow(new String[]{""});
      this.saveToDiskTable.getSelectionModel().clearSelection();
      int newRow = this.saveToDiskModel.getRowCount() - 1;
      this.saveToDiskTable.changeSelection(newRow, 0, true, false);
      Rectangle cell = this.saveToDiskTable.getCellRect(newRow, 0, true);
      this.saveToDiskTable.scrollRectToVisible(cell);
      this.saveToDiskTable.requestFocusInWindow();
      this.saveToDiskTable.editCellAt(newRow, 0);
   }

   /**
    * Mirrors removeHostRows for the save-to-disk table.
    */
   final void removeSaveRows(ActionEvent event) {
      TableCellEditor editor = this.saveToDiskTable.getCellEditor();
      if (editor != null) {
         editor.stopCellEditing();
      }

      int[] selectedRows = this.saveToDiskTable.getSelectedRows();
      if (selectedRows.length > 0) {
         // Walking from the highest index down keeps the rest valid: with rows 1 and 3 selected,
         // removing 3 and then 1 deletes the right rows, whereas removing 1 first would shift the
         // old row 3 to index 2.
         for(int i = selectedRows.length - 1; i >= 0; --i) {
            this.saveToDiskModel.removeRow(selectedRows[i]);
         }
      }

   }

   /**
    * Reads the checkbox itself rather than the event, so any change event, including rollover or
    * press, just reapplies the current selection; disabling leaves the typed text in place.
    */
   final void onPrefixToggled(ChangeEvent event) {
      boolean value = this.urlPrefixCheck.isSelected();
      this.urlPrefixField.setEnabled(value);
   }

   /**
    * Delegates so that loadSettings and the checkbox share one enabling rule.
    */
   final void onFileSizeToggled(ChangeEvent event) {
      this.updateFileSizeFieldsEnabled();
   }

   final void onFileSizeFromAction(ActionEvent event) {
   }

   /**
    * Takes the selection from the event's source, so the handler only works when registered on an
    * AbstractButton. A button also fires change events on rollover and press, so this runs
    * repeatedly with the same value and has to stay harmless to repeat.
    */
   final void onDomainLimitToggled(ChangeEvent event) {
      AbstractButton button = (AbstractButton)event.getSource();
      boolean selected = button.getModel().isSelected();
      this.applyDomainLimit(selected);
   }

   /**
    * Follows the same pattern as onDomainLimitToggled, for the don't-save flag.
    */
   final void onDontSaveToggled(ChangeEvent event) {
      AbstractButton button = (AbstractButton)event.getSource();
      boolean selected = button.getModel().isSelected();
      this.applyDontSave(selected);
   }

   /**
    * Builds an ordered label-to-value map of the config. LinkedHashMap keeps insertion order, so
    * the order of the puts below is the order of the entries, and the values mix Integer, Boolean,
    * String, StringBuilder and null.
    */
   public static Map summarizeSettings(CrawlConfig config) {
      LinkedHashMap summary = new LinkedHashMap();
      summary.put(SummaryField.MAX_DEPTH.getLabel(), config.getMaxRecursionDepth());
      summary.put(SummaryField.MAX_LINKS_NO.getLabel(), config.getMaxLinksToFollow());
      summary.put(SummaryField.MAX_TIME_LIMIT.getLabel(), config.getTimeLimitAsText());
      boolean useFileSizeFilter = config.isFileSizeFilterEnabled();
      summary.put(SummaryField.USE_FILE_SIZE_FILTER.getLabel(), useFileSizeFilter);
      // File size bounds are null when the filter is off, even if the config still holds values.
      summary.put(SummaryField.FILE_SIZE_FROM.getLabel(), useFileSizeFilter ? config.getFileSizeFrom() : null);
      summary.put(SummaryField.FILE_SIZE_TO.getLabel(), useFileSizeFilter ? config.getFileSizeTo() : null);
      // This entry is reported whether or not the file size filter is on.
      summary.put(SummaryField.CONTENT_LENGTH_NOT_AVAILABLE.getLabel(), config.isSaveWithoutContentLength() ? "Save To Disk" : "No Action");
      summary.put(SummaryField.URL_PREFIX.getLabel(), config.getUrlPrefix());
      // Each host becomes "[host]; ", so {"a.com", "b.org"} yields "[a.com]; [b.org]; " with a
      // trailing separator.
      StringBuilder hostNames = new StringBuilder();
      for (String url : config.getAllowedHostNames()) {
         hostNames.append("[" + url + "]; ");
      }

      // An empty list yields null instead of an empty builder, the same value an unset prefix
      // produces.
      if (hostNames.length() == 0) {
         hostNames = null;
      }

      summary.put(SummaryField.HOST_NAME_FILTER.getLabel(), hostNames);
      StringBuilder saveToDisk = new StringBuilder();
      for (String url : config.getSaveToDiskFilters()) {
         saveToDisk.append("[" + url + "]; ");
      }

      if (saveToDisk.length() == 0) {
         saveToDisk = null;
      }

      summary.put(SummaryField.SAVE_TO_DISK_FILTER.getLabel(), saveToDisk);
      return summary;
   }

   /**
    * Stores the flag and disables the host table while the limit is on, because the table's
    * enabled state is the flag's opposite. Turning the limit off also clears the
    * allowed-host-names setting, although saveSettings still takes host names from the table model
    * rather than from that setting.
    */
   private void applyDomainLimit(boolean enabled) {
      this.putSetting(SettingKey.DO_NOT_LEAVE_DOMAIN, enabled);
      if (!enabled) {
         this.putSetting(SettingKey.ALLOWED_HOST_NAMES, null);
      }

      this.setPaneEnabled(this.hostNameTable, this.hostNameScroll, !enabled);
   }

   /**
    * Same as applyDomainLimit, for the don't-save flag and the save-to-disk table, but it clears
    * no other setting.
    */
   private void applyDontSave(boolean enabled) {
      this.putSetting(SettingKey.DONT_SAVE_ANYTHING, enabled);
      this.setPaneEnabled(this.saveToDiskTable, this.saveToDiskScroll, !enabled);
   }

   /**
    * Switches a table and its scroll pane together: enabled state, focus and row selection follow
    * the flag, and any selection is dropped in both cases. A disabled table takes the panel's
    * background and gray text; an enabled one gets back the colours saved in init.
    */
   private void setPaneEnabled(JTable table, JScrollPane scroll, boolean enabled) {
      table.setEnabled(enabled);
      scroll.setEnabled(enabled);
      scroll.getViewport().setEnabled(enabled);
      table.setFocusable(enabled);
      table.setRowSelectionAllowed(enabled);
      table.clearSelection();
      if (!enabled) {
         table.setBackground(this.getBackground());
         table.setForeground(Color.GRAY);
         table.repaint();
      } else {
         table.setBackground(this.defaultTableBackground);
         table.setForeground(this.defaultTableForeground);
         table.repaint();
      }

   }

   /**
    * Rebuilds the checkboxes from the setting store. The domain-limit flag is applied to the table
    * first, then the three boxes are set, and the URL prefix box is ticked exactly when the domain
    * limit is off, replacing whatever loadSettings chose.
    */
   @Override
   public void show() {
      // Both settings must already hold a Boolean, because a null would throw NullPointerException
      // when unboxed here.
      boolean isNotLeavingDomain = (Boolean)this.getSetting(SettingKey.DO_NOT_LEAVE_DOMAIN);
      this.applyDomainLimit(isNotLeavingDomain);
      boolean dontSave = (Boolean)this.getSetting(SettingKey.DONT_SAVE_ANYTHING);
      this.dontSaveCheck.setSelected(dontSave);
      this.limitToDomainCheck.setSelected(isNotLeavingDomain);
      // Ticking or unticking the prefix box reaches onPrefixToggled only if its state actually
      // changes.
      this.urlPrefixCheck.setSelected(!isNotLeavingDomain);
      // Repaint and revalidate refresh the panel after the enabled states and colours changed
      // above.
      this.repaint();
      this.revalidate();
   }
}

/*
 * Edits a job package's connection settings with two spinners: how many connections run at once
 * and the timeout in seconds. loadSettings copies both values from a CrawlConfig into the
 * spinners. collectErrors checks each spinner's value as text against POSITIVE_NUMBER and marks
 * the matching label, and saveSettings writes both values back as ints. toSettingsMap builds an
 * ordered summary straight from a config, with no panel needed. The constructor builds the widgets
 * once, so every other method can use them.
 */
package com.ralvilia.app.ui.job.editor.connection;

import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.ui.domponents.ErrorLabel;
import com.ralvilia.app.ui.domponents.factories.SpinnerFactory;
import com.ralvilia.app.ui.main.settings.AbstractSettingsPanel;
import com.ralvilia.app.validation.FieldValidator;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JSpinner;

/**
 * Editor page with the connection settings the crawler uses: how many connections run at once and
 * the connect/read timeout in seconds.
 */
public class ConnectionSettings extends AbstractSettingsPanel {
   private static final long serialVersionUID = 1L;
   /**
    * Both values must be whole numbers of at least 1.
    */
   private static final String POSITIVE_NUMBER = "^[1-9][0-9]*$";
   protected JLabel descriptionLabel;
   protected ErrorLabel maxConnectionsLabel;
   protected JSpinner maxConnectionsSpinner;
   protected ErrorLabel timeoutLabel;
   protected JSpinner timeoutSpinner;

   public ConnectionSettings() {
      this.initComponents();
   }

   @Override
   public void loadSettings(CrawlConfig config) {
      this.maxConnectionsSpinner.setValue(config.getMaxConnections());
      this.timeoutSpinner.setValue(config.getTimeoutSeconds());
   }

   @Override
   public void saveSettings(CrawlConfig config) {
      // The spinner value is read through Number and cut to an int with intValue, so any numeric
      // value the spinner holds is accepted here.
      config.setMaxConnections(((Number)this.maxConnectionsSpinner.getValue()).intValue());
      config.setTimeoutSeconds(((Number)this.timeoutSpinner.getValue()).intValue());
   }

   @Override
   public List collectErrors() {
      FieldValidator validator = new FieldValidator();
      // The value is checked as text, so 0, a minus sign or a decimal point makes it fail the
      // pattern.
      String connections = String.valueOf(this.maxConnectionsSpinner.getValue());
      validator.checkPattern(POSITIVE_NUMBER, connections, "Invalid Max Connections field: Invalid number [" + connections + "]");
      // count is the error total after the first check alone, so it is 0 or 1, and the second
      // label is marked only when the total grows past it. Example: connections 0 fails and
      // timeout 30 passes, so count is 1 and the final total is 1; only the Max Connections label
      // is marked.
      int count = validator.getErrors().size();
      this.maxConnectionsLabel.setError(count > 0);
      String timeout = String.valueOf(this.timeoutSpinner.getValue());
      validator.checkPattern(POSITIVE_NUMBER, timeout, "Invalid Timeout field: Invalid number [" + timeout + "]");
      this.timeoutLabel.setError(validator.getErrors().size() > count);
      return validator.getErrors();
   }

   /**
    * Label-to-value summary shown under "Basic Connections Settings" in the Configuration tab.
    */
   public static Map toSettingsMap(CrawlConfig config) {
      LinkedHashMap summary = new LinkedHashMap();
      summary.put("Max Connections", config.getMaxConnections());
      summary.put("Timeout (seconds)", config.getTimeoutSeconds());
      return summary;
   }

   private void initComponents() {
      this.descriptionLabel = new JLabel("Define here how the Job Package connects to the web sites.");
      this.maxConnectionsLabel = new ErrorLabel("Max Connections:");
      this.maxConnectionsSpinner = SpinnerFactory.createSpinner(2, 1);
      this.timeoutLabel = new ErrorLabel("Timeout (seconds):");
      this.timeoutSpinner = SpinnerFactory.createSpinner(30, 1);

      this.setLayout(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();
      c.gridwidth = 2;
      c.anchor = GridBagConstraints.LINE_START;
      c.insets = new Insets(12, 6, 12, 6);
      this.add(this.descriptionLabel, c);
      this.addRow(1, this.maxConnectionsLabel, this.maxConnectionsSpinner);
      this.addRow(2, this.timeoutLabel, this.timeoutSpinner);
      // An empty last row takes the spare space, so the rows stay at the top left.
      c = new GridBagConstraints();
      // Column 2 lies right of the spinners and row 3 below the last row. With both weights at
      // 1.0, this cell takes all the spare width and height.
      c.gridx = 2;
      c.gridy = 3;
      c.weightx = 1.0;
      c.weighty = 1.0;
      this.add(new JLabel(), c);
   }

   private void addRow(int row, JLabel label, JSpinner spinner) {
      GridBagConstraints c = new GridBagConstraints();
      c.gridx = 0;
      c.gridy = row;
      c.anchor = GridBagConstraints.LINE_END;
      c.insets = new Insets(4, 6, 4, 6);
      this.add(label, c);
      c = new GridBagConstraints();
      c.gridx = 1;
      c.gridy = row;
      c.anchor = GridBagConstraints.LINE_START;
      // Adds 40 px of internal padding to the spinner's width.
      c.ipadx = 40;
      c.insets = new Insets(4, 0, 4, 6);
      this.add(spinner, c);
   }
}

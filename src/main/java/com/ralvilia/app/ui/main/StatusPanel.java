/*
 * Status bar panel that shows the selected job package's name, an animated progress bar and a
 * running message. It listens for run-state dispatches and application actions, and both callbacks
 * ignore their arguments and rebuild the display from the owning frame through refreshStatus. The
 * owner must be set, by the first constructor or setController, before any refresh or callback,
 * because refreshStatus reads the selection from it.
 */
package com.ralvilia.app.ui.main;

import com.ralvilia.app.action.ApplicationAction;
import com.ralvilia.app.action.RunState;
import com.ralvilia.app.action.listener.ApplicationActionListener;
import com.ralvilia.app.action.listener.StateDispatcherListener;
import com.ralvilia.app.ui.tabs.JobTabsPanel;

import de.phleisch.app.itsucks.core.Dispatcher;

import javax.swing.JPanel;

public class StatusPanel extends JPanel implements StateDispatcherListener, ApplicationActionListener {

   private javax.swing.JProgressBar progressBar;
   private javax.swing.JLabel nameLabel;
   private javax.swing.JSeparator separator;
   private javax.swing.JLabel statusLabel;
   private MainFrame owner = null;

   public StatusPanel(MainFrame controller) {
      super();
      this.owner = controller;
      this.initComponents();
   }

   /**
    * Leaves owner null, so setController has to be called before refreshStatus or either listener
    * callback runs.
    */
   public StatusPanel() {
      super();
      this.initComponents();
   }

   public void setController(MainFrame controller) {
      this.owner = controller;
   }

   public void refreshStatus() {
      // A null panel means no job package is selected, and all three indicators are blanked.
      JobTabsPanel jp = owner.getSelectedJobPackagePanel();
      if (jp == null) {
         this.nameLabel.setText("");
         this.progressBar.setVisible(false);
         this.statusLabel.setText("");
         return;
      }
      else {
         // The name labels the left field and also forms the running message below.
         String name = jp.getJobPackage().getSerializableJobPackage().getName();
         this.nameLabel.setText(name);

         Dispatcher dispatcher = jp.getDispatcher();
         // A panel with no dispatcher, or a dispatcher that is not running, counts as idle; for a
         // running package named "site" the label reads "'site' is running." and the bar is shown.
         if (dispatcher != null && dispatcher.isRunning()) {
            this.progressBar.setVisible(true);
            this.statusLabel.setText("'" + name + "' is running.");
         }
         else {
            this.progressBar.setVisible(false);
            this.statusLabel.setText("");
         }
      }

      // Reached only when a panel is selected; the empty branch returns before it.
      this.repaint();
   }

   /**
    * Changes only the name label, and the next refreshStatus replaces the text with the selected
    * package's name.
    */
   public void setSelected(String s) {
      this.nameLabel.setText(s);
   }

   /**
    * This method is called from within the constructor to initialize the form.
    */
   private void initComponents() {
      java.awt.GridBagConstraints gridBagConstraints;

      this.statusLabel = new javax.swing.JLabel();
      this.progressBar = new javax.swing.JProgressBar();
      this.separator = new javax.swing.JSeparator();
      this.nameLabel = new javax.swing.JLabel();

      this.setLayout(new java.awt.GridBagLayout());

      this.statusLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      // These starting texts stay on screen until the first refreshStatus call.
      this.statusLabel.setText("statulsLabel:");
      this.statusLabel.setMinimumSize(new java.awt.Dimension(61, 30));
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      // Wide internal padding and a 66 pixel left inset keep the right-aligned status text in a
      // large fixed-width area in column 0.
      gridBagConstraints.ipadx = 301;
      gridBagConstraints.insets = new java.awt.Insets(0, 66, 1, 0);
      this.add(this.statusLabel, gridBagConstraints);

      // Indeterminate mode animates without progress values, so refreshStatus only switches its
      // visibility.
      this.progressBar.setIndeterminate(true);
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
      // The bar is the only component with a nonzero weight, so it takes all extra horizontal
      // space when the panel widens.
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.weighty = 1.0;
      gridBagConstraints.insets = new java.awt.Insets(0, 4, 0, 0);
      this.add(this.progressBar, gridBagConstraints);

      this.separator.setOrientation(javax.swing.SwingConstants.VERTICAL);
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.gridx = 2;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.ipadx = 1;
      gridBagConstraints.ipady = 13;
      gridBagConstraints.insets = new java.awt.Insets(1, 6, 1, 0);
      this.add(this.separator, gridBagConstraints);

      this.nameLabel.setText("jLabel1");
      this.nameLabel.setMinimumSize(new java.awt.Dimension(34, 30));
      this.nameLabel.setPreferredSize(new java.awt.Dimension(34, 16));
      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.gridx = 3;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.ipadx = 93;
      gridBagConstraints.insets = new java.awt.Insets(0, 4, 1, 10);
      this.add(this.nameLabel, gridBagConstraints);
   }

   private void updateContent() {
      this.refreshStatus();
   }

   @Override
   public void onStateDispatch(RunState state, Dispatcher dispatcher) {
      this.updateContent();
   }

   @Override
   public void onAction(ApplicationAction action, MainFrame frame) {
      this.updateContent();
   }
}

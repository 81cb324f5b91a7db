package com.ralvilia.app.ui.job.editor;

import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.ui.common.message.MessageType;
import com.ralvilia.app.ui.common.message.ModalDialog;
import com.ralvilia.app.ui.domponents.ContentDialog;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;
import com.ralvilia.app.ui.domponents.factories.TreeFactory;
import com.ralvilia.app.ui.job.editor.basic.BasicSettings;
import com.ralvilia.app.ui.job.editor.connection.ConnectionSettings;
import com.ralvilia.app.ui.main.settings.AbstractSettingsPanel;
import com.ralvilia.app.ui.rules.FilterSettingsPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Modal job package editor. The tree on the left chooses one of the pages the Configuration tab
 * shows. Every page is loaded from the CrawlConfig when the dialog opens; OK writes them all back
 * only when no page reports an error, and Cancel writes nothing.
 */
public class JobPackageEditor extends ContentDialog {
   private static final long serialVersionUID = 1L;

   /**
    * Page names in tree order; they are the headings of the Configuration tab.
    */
   static final String[] PAGE_NAMES = {"Basic Settings", "Basic Connections Settings", "Simple Rules"};

   private final CrawlConfig config;
   private final AbstractSettingsPanel[] pages = {new BasicSettings(), new ConnectionSettings(), new FilterSettingsPanel()};
   private final DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("Job Package");
   private JTree pageTree;
   private JPanel pageContainer;
   private boolean confirmed = false;

   public JobPackageEditor(JFrame owner, String title, CrawlConfig config) {
      super(owner, title, "Define the Job Package settings.");
      this.config = config;
      this.initComponents();
      for (AbstractSettingsPanel page : this.pages) {
         // show() first: FilterSettingsPanel.show ticks the URL prefix box from its defaults, and
         // loadSettings then sets every widget from the config.
         page.show();
         page.loadSettings(config);
      }
      this.pageTree.setSelectionRow(1);
      this.pack();
      this.setLocationRelativeTo(owner);
   }

   /**
    * Shows the editor and returns true when OK wrote the pages into the config.
    */
   public static boolean showEditor(JFrame owner, String title, CrawlConfig config) {
      JobPackageEditor editor = new JobPackageEditor(owner, title, config);
      editor.setVisible(true);
      return editor.confirmed;
   }

   /**
    * The errors of every page, in page order.
    */
   public List collectErrors() {
      List errors = new ArrayList();
      for (AbstractSettingsPanel page : this.pages) {
         errors.addAll(page.collectErrors());
      }
      return errors;
   }

   final void onOkClicked(ActionEvent event) {
      List errors = this.collectErrors();
      if (!errors.isEmpty()) {
         StringBuilder message = new StringBuilder("Please correct the Job Package settings:");
         for (Object error : errors) {
            message.append("<br/>").append(error);
         }
         ModalDialog.showMessage(MessageType.ERROR, message.toString(), null);
         return;
      }

      for (AbstractSettingsPanel page : this.pages) {
         page.saveSettings(this.config);
      }
      this.confirmed = true;
      this.dispose();
   }

   /**
    * Replaces the shown page; selecting the root shows nothing new.
    */
   final void onPageSelected(TreeSelectionEvent event) {
      int index = this.rootNode.getIndex((DefaultMutableTreeNode)event.getPath().getLastPathComponent());
      if (index < 0) {
         return;
      }
      this.pageContainer.removeAll();
      this.pageContainer.add(this.pages[index]);
      this.pageContainer.revalidate();
      this.pageContainer.repaint();
   }

   private void initComponents() {
      for (String name : PAGE_NAMES) {
         this.rootNode.add(new DefaultMutableTreeNode(name));
      }
      this.pageTree = TreeFactory.getTree();
      this.pageTree.setModel(new DefaultTreeModel(this.rootNode));
      this.pageTree.addTreeSelectionListener(new PageSelectionListener(this));
      JScrollPane treeScroll = new JScrollPane(this.pageTree);
      treeScroll.setPreferredSize(new Dimension(210, 100));

      // The pages are swapped in and out rather than hidden, and the container is as large as the
      // largest page.
      this.pageContainer = new JPanel(new BorderLayout());
      Dimension size = new Dimension();
      for (AbstractSettingsPanel page : this.pages) {
         Dimension pageSize = page.getPreferredSize();
         size.width = Math.max(size.width, pageSize.width);
         size.height = Math.max(size.height, pageSize.height);
      }
      this.pageContainer.setPreferredSize(size);

      JPanel content = new JPanel(new BorderLayout(10, 0));
      content.add(treeScroll, BorderLayout.WEST);
      content.add(this.pageContainer, BorderLayout.CENTER);
      this.addContent(content);

      JButton okButton = ButtonFactory.createButton("OK");
      okButton.addActionListener(new OkListener(this));
      this.addButton(okButton);
      this.addButton(ButtonFactory.createCancelButton(this));
      this.getRootPane().setDefaultButton(okButton);
   }
}

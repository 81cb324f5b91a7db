package com.ralvilia.app.ui.job.editor.basic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Browse clicks to the page, which lets the user choose the save folder.
 */
class BrowseListener implements ActionListener {
   final BasicSettings panel;

   BrowseListener(BasicSettings panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.panel.onBrowseClicked(event);
   }
}

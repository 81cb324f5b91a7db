package com.ralvilia.app.ui.job.editor;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * Forwards tree selections to the editor, which shows the chosen page.
 */
class PageSelectionListener implements TreeSelectionListener {
   final JobPackageEditor editor;

   PageSelectionListener(JobPackageEditor editor) {
      this.editor = editor;
   }

   @Override
   public void valueChanged(TreeSelectionEvent event) {
      this.editor.onPageSelected(event);
   }
}

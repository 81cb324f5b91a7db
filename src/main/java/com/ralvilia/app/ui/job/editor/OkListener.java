package com.ralvilia.app.ui.job.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK clicks to the editor, which checks and saves its pages.
 */
class OkListener implements ActionListener {
   final JobPackageEditor editor;

   OkListener(JobPackageEditor editor) {
      this.editor = editor;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.editor.onOkClicked(event);
   }
}

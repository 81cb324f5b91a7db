/*
 * Shows a dialog that starts out holding a LoadingPanel and later swaps it for a subclass-built
 * content panel. The constructor sets the icon and optional size, then calls init to show the
 * loading view. When fireStatusChanged arrives, the status value is ignored and createContentPanel
 * supplies the real view. Subclasses provide load and createContentPanel.
 */
package com.ralvilia.app.ui.domponents.dialogs;

import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.core.ui.StatusChangeListener;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;

public abstract class BaseDialog extends JDialog implements StatusChangeListener {
    /**
     * A null size leaves the preferred size unset, so pack sizes the dialog from its content, such
     * as the 510x280 loading panel.
     */
    public BaseDialog(Frame frame, boolean modal, Dimension size) {
        super(frame, modal);
        setIconImage(IconLoader.getImage(ImageKey.APP_ICON));

        if (size != null) {
            setPreferredSize(size);
        }

        // Runs from the constructor, so subclass fields are still unset at this point; init calls
        // no overridable method.
        init();
    }

    /**
     * Initialize the load panel
     */
    private void init() {
        final LoadingPanel loading = new LoadingPanel();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        getContentPane().add(loading);
        // Pack must run before centering so that setLocationRelativeTo works with the final size;
        // a null argument centers on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Called to load the content panel.
     */
    public abstract void load();

    /**
     * Replaces the loading panel with the content panel.
     *
     * @param newStatus The new status
     */
    @Override
    public void fireStatusChanged(Object newStatus) {
        // Removing everything discards the loading panel, so only the new content stays in the
        // content pane.
        getContentPane().removeAll();
        final JPanel contentPanel = createContentPanel();
        getContentPane().add(contentPanel);
        // If a size was passed to the constructor, pack keeps that preferred size instead of
        // fitting the new content.
        pack();
    }

    public abstract JPanel createContentPanel();

    /**
     * Default form layout; not called.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 208, Short.MAX_VALUE)
        );

        pack();
    }


}

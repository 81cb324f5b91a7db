/*
 * Provides one shared modal "please wait" dialog with an animated bar, driven by the static show
 * and hideDialog calls. show creates the dialog on first use, writes the message and marks it
 * waiting. It then hands the setVisible call to a ShowWaitDialogTask, because showing a modal
 * dialog blocks until the dialog is hidden. hideDialog clears the waiting flag and hides the
 * dialog. The task checks that flag, so a hide that arrives before the task runs keeps the dialog
 * from appearing. removeButtons is a separate helper that strips buttons out of a component tree.
 */
package com.ralvilia.app.ui.domponents;

import com.ralvilia.app.ui.main.MainFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.AbstractButton;
import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class WaitDialog extends JDialog {
    private static WaitDialog instance;

    private boolean waiting = false;
    public static void show(String action) {
        if (instance == null) {
            // Created lazily on first use with the main frame as owner, then reused by every later
            // call.
            instance = new WaitDialog(MainFrame.getInstance(), true);
        }

        // While a wait is in progress, a second show is ignored, including its action text.
        if (instance.isWaiting()) {
            return;
        }

        instance.setAction(action);
        instance.repaint();

        instance.setWaiting(true);
        SwingUtilities.invokeLater(new ShowWaitDialogTask(instance));
    }

    public static void hideDialog() {
        if (instance == null) {
            return;
        }
        
        instance.setWaiting(false);
        // Hiding a modal dialog also lets the blocked setVisible(true) call in the task return.
        instance.setVisible(false);
    }


    public WaitDialog (Frame frame, boolean modal) {
        super(frame, modal);
        this.initComponents();
        // Called after initComponents has packed the dialog, so centering uses the dialog's real
        // size.
        this.setLocationRelativeTo(frame);
        // Set after initComponents so it overrides the DISPOSE_ON_CLOSE chosen there, which makes
        // the window's close button do nothing.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    }

    public void setAction(String action) {
        // For an action of "saving data" the label reads "Please wait while saving data.".
        this.messageLabel.setText("Please wait while " + action + ".");
    }

    public boolean isWaiting() {
        return waiting;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    // Variables declaration
    private JLabel messageLabel;
    private JPanel panel;
    private JProgressBar progressBar;
    // End of variables declaration 
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        panel = new JPanel();
        messageLabel = new JLabel();
        progressBar = new JProgressBar();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        messageLabel.setText("Please wait while Job Package stops.");

        progressBar.setValue(50);
        progressBar.setIndeterminate(true);
        progressBar.setMaximumSize(new Dimension(200, 30));
        progressBar.setMinimumSize(new Dimension(30, 30));
        progressBar.setPreferredSize(new Dimension(146, 30));
        progressBar.setString("");

        GroupLayout panelLayout = new GroupLayout(panel);
        panel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(messageLabel, GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(messageLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }


    /**
     * Walks the tree depth-first. A button is removed from its parent and its own children are not
     * visited. Any other container has each of its children checked in turn.
     */
    public static void removeButtons(Component cmp) {
        if (cmp instanceof AbstractButton) {
            cmp.getParent().remove(cmp);
        } else if (cmp instanceof Container) {
            Container cont = (Container) cmp;
            Component[] children = cont.getComponents();
            for (int i = 0; i < children.length; i++) {
                removeButtons(children[i]);
            }
        }
    }

}

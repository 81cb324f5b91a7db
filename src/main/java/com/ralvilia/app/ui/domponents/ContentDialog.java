/*
 * Builds a dialog whose content pane stacks up to three rows: an optional header in row 0, a
 * content panel in row 1 that takes all spare space, and a button bar in row 2. Subclasses fill it
 * through addContent and addButton. When a header is requested, it is built from the title and
 * description that the constructor has already stored.
 */
package com.ralvilia.app.ui.domponents;

import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.ui.main.MainFrame;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ContentDialog extends JDialog {

    private boolean headerAdded = false;
    private String description;

    public ContentDialog(JFrame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setIconImage(IconLoader.getImage(ImageKey.APP_ICON));
    }

    public ContentDialog(JFrame parent, boolean modal, String title) {
        super(parent, modal);
        initComponents();
        setTitle(title);
        setIconImage(IconLoader.getImage(ImageKey.APP_ICON));
    }

    public ContentDialog(JFrame parent, boolean modal, String title, boolean addHeader) {
        this(parent, modal, title);
        // The header is added after the delegated constructor has set the title, so it shows that
        // title. The description field has not been assigned on this path.
        if (addHeader) {
            addHeader();
        }
    }

    public ContentDialog(String title, String description) {
        this(MainFrame.getInstance(), true, title);
        // The description must be stored before addHeader runs, because the header reads it
        // through getDescription when it is created.
        this.description = description;
        addHeader();
    }


    public ContentDialog(JFrame parent, String title, String description) {
        this(parent, true, title);
        this.description = description;
        addHeader();
    }

    public ContentDialog(JFrame parent, String title, boolean addHeader) {
        this(parent, true, title);
        if (addHeader) {
            addHeader();
        }
    }

    private void addHeader () {
        headerAdded = true;
        GridBagConstraints constr = new GridBagConstraints();
        constr.gridx = 0;
        constr.gridy = 0;
        constr.fill = GridBagConstraints.HORIZONTAL;
        constr.weightx = 1.0;
        super.add(new DHeaderPanel(this.getTitle(), this.getDescription()), constr);
    }

    /**
     * Every call targets cell (0,0) of the content panel with fill BOTH and full weights, so the
     * given panel stretches over the whole middle row.
     */
    protected void addContent(JPanel content) {
        GridBagConstraints cs = new GridBagConstraints();
        cs.gridx = 0;
        cs.gridy = 0;
        cs.fill = GridBagConstraints.BOTH;
        cs.weightx = 1.0;
        cs.weighty = 1.0;
        contentPanel.add(content, cs);
    }

    protected void addButton(JButton button) {
        buttonBar.addButton(button);
    }

    protected void setFixedSize(Dimension d) {
        this.setPreferredSize(d);
        this.setMinimumSize(d);
        this.setMaximumSize(d);
    }

    private String getDescription() {
        return description;
    }

    // Variables declaration
    private JPanel contentPanel;
    private ButtonBar buttonBar;
    // End of variables declaration

    private void initComponents() {
        this.contentPanel = new JPanel();
        this.buttonBar = new ButtonBar();
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        getContentPane().setLayout(new GridBagLayout());
        contentPanel.setLayout(new GridBagLayout());

        GridBagConstraints cs = new GridBagConstraints();
        cs.gridx = 0;
        cs.gridy = 1;
        cs.fill = GridBagConstraints.BOTH;
        cs.weightx = 1.0;
        cs.weighty = 1.0;
        // Insets of 10 pixels on the top, left and right frame the content. The bottom gap comes
        // from the button bar, which adds 10 pixels at its own bottom and right.
        cs.insets = new Insets(10, 10, 0, 10);
        getContentPane().add(contentPanel, cs);


        cs = new GridBagConstraints();
        cs.gridx = 0;
        cs.gridy = 2;
        cs.fill = GridBagConstraints.HORIZONTAL;
        cs.weightx = 1.0;
        cs.insets = new Insets(0, 0, 10, 10);
        getContentPane().add(buttonBar, cs);

        // pack sizes the dialog from the preferred sizes of these rows. A header that a
        // constructor adds afterwards is not part of this first pack.
        pack();
    }

}

/*
 * Builds the About dialog: a logo on the left spanning three rows, with the name and version, a
 * website link and an e-mail link stacked beside it, and a single Close button.
 */
package com.ralvilia.app.ui.common.dialogs.about;

import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.settings.AppInfo;
import com.ralvilia.app.ui.domponents.ContentDialog;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;
import com.ralvilia.app.ui.domponents.factories.LinkLabelFactory;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Help &gt; About: the application's name and version, its website and contact e-mail.
 */
public class AboutDialog extends ContentDialog {
    private static final long serialVersionUID = 1L;

    /**
     * Components are added before pack so the size fits them, and the dialog is centred on the
     * owner only after pack, once its final size is known.
     */
    public AboutDialog(JFrame owner, boolean modal) {
        super(owner, modal, "About " + AppInfo.getApplicationName(), true);
        initComponents();
        pack();
        setResizable(false);
        setLocationRelativeTo(owner);
    }

    private void initComponents() {
        JPanel content = new JPanel(new GridBagLayout());

        // IconLoader.getIcon throws IllegalStateException when the logo resource is missing, so
        // the constructor fails.
        JLabel logoLabel = new JLabel(IconLoader.getIcon(ImageKey.ABOUT_LOGO));
        JLabel nameLabel = new JLabel(AppInfo.getNameVersion());
        nameLabel.setFont(nameLabel.getFont().deriveFont(Font.BOLD, 14f));

        GridBagConstraints cs = new GridBagConstraints();
        cs.gridx = 0;
        cs.gridy = 0;
        cs.gridheight = 3;
        cs.insets = new Insets(0, 0, 0, 15);
        content.add(logoLabel, cs);

        // Fresh constraints keep the logo's gridheight and inset from carrying over. This one
        // object is then reused with only gridy changed, because GridBagLayout copies constraints
        // on add.
        cs = new GridBagConstraints();
        cs.gridx = 1;
        cs.anchor = GridBagConstraints.WEST;
        cs.insets = new Insets(2, 0, 2, 0);
        cs.gridy = 0;
        content.add(nameLabel, cs);
        cs.gridy = 1;
        content.add(LinkLabelFactory.createLink(AppInfo.getWebsite()), cs);
        cs.gridy = 2;
        content.add(LinkLabelFactory.createEmailLink(AppInfo.getContactEmail()), cs);

        addContent(content);
        addButton(ButtonFactory.createCancelButton(this, "Close"));
    }
}

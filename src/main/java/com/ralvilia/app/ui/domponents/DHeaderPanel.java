/*
 * Draws a white banner 100 pixels high, with a bold title, a description line below it and a
 * cropped logo at the right edge. The constructor works in a fixed order: it loads and crops the
 * logo, then builds the labels, then adds the borders. The logo label is created from the icon,
 * and the borders need the labels to exist. The main method is a standalone demo that switches to
 * Nimbus when it is installed and opens a dialog on the event thread.
 */
package com.ralvilia.app.ui.domponents;

import com.ralvilia.app.resources.ColorKey;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.resources.ImageLoader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class DHeaderPanel extends JPanel{

    private ImageIcon logoIcon;

    private String title;

    // Variables declaration
    private JLabel descriptionLabel;
    private JLabel logoLabel;
    private JLabel spacerLabel;
    private JLabel titleLabel;
    // End of variables declaration

    public DHeaderPanel(String title) {
        // The title must be stored before initComponents, which copies it into the title label.
        this.title = title;
        try {
            BufferedImage img = ImageLoader.toBufferedImage(IconLoader.getImage(ImageKey.DIALOG_HEADER_LOGO));
            int w = img.getWidth();
            int h = img.getHeight();
            // keep only the left two thirds of the logo
            BufferedImage cropped = img.getSubimage(0, 0,  w / 3 * 2, h);
            logoIcon = new ImageIcon(cropped);
        }
        catch (Exception e) {
            // without a logo the header is shown without an image
        }

        initComponents();
        // Gives the title a 2-pixel underline in the configured color, and the panel a 1-pixel
        // gray bottom line that separates it from the dialog body.
        titleLabel.setBorder(BorderFactory.createMatteBorder(0, 0, 2, 0, IconLoader.getColor(ColorKey.DARCY_OFFICIAL_GREEN)));
        setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY));
    }

    public DHeaderPanel(String title, String description) {
        this(title);
        descriptionLabel.setText(description);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        titleLabel = new JLabel();
        spacerLabel = new JLabel();
        logoLabel = new JLabel(logoIcon);
        descriptionLabel = new JLabel();

        setBackground(new Color(255, 255, 255));
        // Minimum, preferred and maximum heights are all 100, so the banner keeps that height
        // while its width can vary.
        setMaximumSize(new Dimension(Short.MAX_VALUE, 100));
        setMinimumSize(new Dimension(0, 100));
        setPreferredSize(new Dimension(486, 100));
        setLayout(new GridBagLayout());

        titleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        titleLabel.setText(this.title);
        titleLabel.setMaximumSize(new Dimension(200, 15));
        titleLabel.setMinimumSize(new Dimension(200, 15));
        titleLabel.setPreferredSize(new Dimension(200, 15));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        // Anchored at the bottom-left of row 0 with a 30-pixel top inset, the title sits just
        // above the description.
        gridBagConstraints.anchor = GridBagConstraints.LAST_LINE_START;
        gridBagConstraints.insets = new Insets(30, 20, 0, 0);
        add(titleLabel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // With default RELATIVE coordinates the spacer takes the cell to the right of the title.
        // Its weightx of 1 pushes the logo to the right edge.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        add(spacerLabel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        // Spanning both rows lets the logo sit beside the title and the description together.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.weighty = 1.0;
        add(logoLabel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        add(descriptionLabel, gridBagConstraints);
    }

    public static void main(String[] args) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(ContentDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(ContentDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(ContentDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(ContentDialog.class.getName()).log(Level.SEVERE, null, ex);
        }

        EventQueue.invokeLater(new DemoRunner());
    }
}

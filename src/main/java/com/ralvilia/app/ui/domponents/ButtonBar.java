/*
 * Lays out a single row of buttons pushed against the right edge. An empty label in the first cell
 * takes all spare width, and every button added later lands to its right.
 */
package com.ralvilia.app.ui.domponents;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ButtonBar extends JPanel {

    public static final int BUTTON_GAP = 6;

    // Variables declaration
    private JLabel fillerLabel;
    public ButtonBar() {
        initComponents();
    }

    /**
     * These constraints keep gridx and gridy RELATIVE, so each button goes right after the last
     * one added, and the 6-pixel left inset spaces the buttons apart.
     */
    public void addButton(JButton comp) {
        GridBagConstraints gConstraints = new GridBagConstraints();
        gConstraints.insets = new Insets(0, BUTTON_GAP, 0, 0);
        this.add(comp, gConstraints);

    }
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        fillerLabel = new JLabel();

        setMinimumSize(new Dimension(146, 25));
        setPreferredSize(new Dimension(400, 25));
        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
        add(fillerLabel, gridBagConstraints);
    }

}

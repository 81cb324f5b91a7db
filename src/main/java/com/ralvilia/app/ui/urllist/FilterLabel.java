/*
 * Draws a rounded, red-bordered label row that reports the active URL table filter and offers an X
 * button to clear it. The constructor builds the title, value and button cells in init. It then
 * installs the border painter and routes button clicks to the JobTable through
 * ClearFilterListener. setFilter rewrites the title and value texts from the given FilterCriteria.
 */
package com.ralvilia.app.ui.urllist;

import com.alee.extended.painter.BorderPainter;
import com.alee.laf.label.WebLabel;
import com.alee.managers.style.skin.web.WebLabelPainter;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;
import com.ralvilia.app.resources.ColorKey;
import com.ralvilia.app.resources.IconLoader;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * Hold filter label
 *
 */
public class FilterLabel extends WebLabel {

    private String type;

    private String value;
    private JButton clearButton;
    private JLabel titleLabel;
    private JLabel valueLabel;

    public FilterLabel(JobTable jobTable) {

        init();


        // Draws a one-pixel border with rounded corners, in the same red as the title and button;
        // setMargin(3) then pads the content.
        BorderPainter painter = new BorderPainter();
        painter.setRound(12);
        painter.setWidth(1);
        painter.setColor(IconLoader.getColor(ColorKey.DARCY_OFFICIAL_RED));

        setPainter(new WebLabelPainter(painter)).setMargin(3);

        // Clicking X calls clearFilter on the job table passed in here.
        clearButton.addActionListener(new ClearFilterListener(this, jobTable));
    }

    /**
     * The filter must not be null; its description, or else its column and value, decide both
     * label texts.
     */
    public void setFilter(FilterCriteria filter) {
        titleLabel.setText(buildText(filter));
    }

    /**
     * Builds the title text and, as a side effect, sets the value label. With a description such
     * as "large files", the title reads "Filtered by large files." and the value is blanked.
     * Without one, the title uses the column label, as in "Filtered by URL: ", and the value label
     * shows the filter value.
     */
    private String buildText(FilterCriteria filter) {
        StringBuilder sb = new StringBuilder("Filtered by ");

        String desc = filter.getDescription();
        if (desc != null) {
            sb.append(desc);
            sb.append(".");
            valueLabel.setText("");
        } else {
            sb.append(filter.getColumn().getLabel());
            sb.append(": ");
            valueLabel.setText(filter.getValue());
        }

        return sb.toString();
    }

    /**
     * Lays the three parts out in one GridBagLayout row: title at x 0, value at x 1 anchored west,
     * and button at x 2 anchored to the line end. Value and button both have weight 1, so they
     * split any extra width while the title keeps its natural width.
     */
    private void init() {
        this.titleLabel = new JLabel();
        this.valueLabel = new JLabel();
        this.clearButton = ButtonFactory.createColoredButton("X", IconLoader.getColor(ColorKey.DARCY_OFFICIAL_RED));

        setMaximumSize(new java.awt.Dimension(300, 25));
        setPreferredSize(new java.awt.Dimension(300, 25));
        setLayout(new java.awt.GridBagLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
        this.titleLabel.setForeground(IconLoader.getColor(ColorKey.DARCY_OFFICIAL_RED));

        // Both label texts set here are replaced whenever setFilter runs.
        titleLabel.setText("Filter URL:");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        add(titleLabel, gridBagConstraints);

        valueLabel.setText("jLabel2");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(valueLabel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 1.0;
        add(clearButton, gridBagConstraints);
    }

    /**
     * Builds the same three-cell row with some differences: a plain X button, a bold 12-point
     * title in a fixed red, and a taller preferred height. Its value cell also lacks the west
     * anchor.
     */
    private void initComponents() {

        this.titleLabel = new JLabel();
        this.valueLabel = new JLabel();
        this.clearButton = ButtonFactory.createButton("X");

        setMaximumSize(new java.awt.Dimension(300, Integer.MAX_VALUE));
        setPreferredSize(new java.awt.Dimension(300, 36));
        setLayout(new java.awt.GridBagLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        titleLabel.setForeground(new java.awt.Color(204, 0, 0));

        titleLabel.setText("Filter URL:");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        add(titleLabel, gridBagConstraints);

        valueLabel.setText("jLabel2");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        add(valueLabel, gridBagConstraints);
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 1.0;
        add(clearButton, gridBagConstraints);

    }

}

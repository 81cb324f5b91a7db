/*
 * Switches between an empty card and a card holding a FilterLabel, inside a container 300 pixels
 * wide. setJobList must be called first: it creates the label bound to the job table, adds the
 * "Empty" and "Filter" cards, and takes the container's CardLayout. showFilter and hideFilter both
 * need that state. showFilter flips to the filter card only when it is not already shown, but
 * updates the label text every time; hideFilter always returns to the empty card.
 */
package com.ralvilia.app.ui.urllist;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

/**
 * Contains card layered filter info
 *
 */
public class FilterCardPanel extends JPanel {


    private JobTable listPanel;

    private FilterLabel filterLabel;

    private CardLayout cards;

    /**
     * Tracks which card is visible, so repeated showFilter calls skip the card switch.
     */
    private boolean filterShown = false;

    /**
     * Creates new form FilterCardPanel
     */
    public FilterCardPanel() {
        initComponents();
    }

    public void setJobList(JobTable jobList) {
        this.filterLabel = new FilterLabel(jobList);

        JPanel filterPanel = new JPanel(new BorderLayout());
        filterPanel.add(filterLabel);

        JPanel emptyPanel = new JPanel();

        setLayout(new CardLayout());
        // cards is the container's layout, not this panel's; the names passed to show must match
        // the names used in add below.
        cards = (CardLayout) cardContainer.getLayout();

        cardContainer.add(emptyPanel, "Empty");
        cardContainer.add(filterPanel, "Filter");

        filterShown = false;
    }

    public void showFilter(FilterCriteria filter) {
        if (!filterShown) {
            cards.show(cardContainer, "Filter");
        }
        filterShown = true;

        filterLabel.setFilter(filter);
    }

    public void hideFilter() {
        filterShown = false;
        cards.show(cardContainer,  "Empty");
    }


    private void initComponents() {

        cardContainer = new JPanel();

        // Width is held at 300 pixels, while the height may grow.
        setMaximumSize(new java.awt.Dimension(300, Short.MAX_VALUE));
        setMinimumSize(new java.awt.Dimension(300, 0));
        setPreferredSize(new java.awt.Dimension(300, 53));

        cardContainer.setMinimumSize(new java.awt.Dimension(0, 25));
        cardContainer.setLayout(new CardLayout());

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cardContainer, GroupLayout.DEFAULT_SIZE, 300,
                                Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cardContainer, GroupLayout.DEFAULT_SIZE, 53,
                                Short.MAX_VALUE)
        );
    }

    private JPanel cardContainer;

}

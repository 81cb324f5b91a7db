/*
 * Shows one read-only text field per StatsField, each beside its label, with a See all button in
 * the last row. Fields start at "0" and are rewritten from the statistics object on each refresh;
 * setStatistics binds that object and refreshes at once. The button state has two sources. refresh
 * follows the owner's running flag, while onDispatcher disables the button whenever the dispatcher
 * is running or paused. Whichever call comes last decides.
 */
package com.ralvilia.app.ui.jobstats;

import com.alee.laf.text.WebFormattedTextField;
import com.ralvilia.app.action.listener.DispatcherListener;
import com.ralvilia.app.ui.main.MainFrame;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;

import de.phleisch.app.itsucks.core.Dispatcher;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows general statistics for a job package
 *
 */
public class StatsSummaryPanel extends JPanel implements DispatcherListener {

    private static final int COLUMNS = 2;

    private JobPackageStatistics statistics;
    private JobPackageStatsPanel owner;
    private List<WebFormattedTextField> fields;
    private JButton seeAllButton;

    public StatsSummaryPanel(JobPackageStatsPanel owner) {
        this.owner = owner;
        // Created before initComponents, which fills it through createFields.
        fields = new ArrayList<>();
        initComponents();
        
        // Registered for dispatcher updates only when a main frame exists.
        if (MainFrame.getInstance() != null) {
            MainFrame.getInstance().addDispatcherListener(this);
        }
    }

    public void setStatistics(JobPackageStatistics statistics) {
        this.statistics = statistics;
        refresh();
    }

    private void initComponents() {
        createFields();
        // With a non-zero row count, GridLayout derives the columns from the components added
        // below. There are three per row: name, field, and a blank label or the button. With 5
        // fields, the 15 components fill 5 rows of 3.
        GridLayout layout = new GridLayout(fields.size(), COLUMNS);
        layout.setHgap(0);
        setLayout(layout);

        seeAllButton = new JButton("See all");
        // Stays disabled until refresh or a dispatcher update enables it.
        seeAllButton.setEnabled(false);
        seeAllButton.setPreferredSize(new Dimension(75, 25));
        seeAllButton.setMaximumSize(new Dimension(75, 25));
        seeAllButton.addActionListener(new SeeAllListener(this));

        int len = fields.size();

        for (int i = 0; i < len; i++) {
            WebFormattedTextField f = fields.get(i);
            add(new JLabel(f.getName()));
            add(f);
            if (i != len - 1) {
                add(new JLabel());
            } else {
                add(seeAllButton);
            }    
        }

    }

    /**
     * Called only during construction, before statistics can be set, so every field starts as "0".
     * Fields are appended in StatsField order, which updateFields relies on.
     */
    private void createFields() {
        boolean init = false;

        if (statistics == null) {
            init = true;
        }

        for (StatsField field : StatsField.values()) {
            String text = "0";

            if (!init) {
                text = field.formatValue(statistics);
            }

            WebFormattedTextField c = new WebFormattedTextField();
            c.setName(field.getLabel());
            c.setValue(text);
            c.setColumns(2);
            c.setEditable(false);
            fields.add(c);
        }
    }

    /**
     * Matches fields by position: i follows the StatsField order, so fields must hold exactly one
     * entry per constant, in the same order.
     */
    private void updateFields() {
        int i = -1;
        for (StatsField field : StatsField.values()) {
            i++;
            WebFormattedTextField c = fields.get(i);
            c.setValue(field.formatValue(statistics));
        }
        repaint();
    }

    public void refresh() {
        updateFields();
        seeAllButton.setEnabled(!owner.isRunning());
    }

    @Override
    public void onDispatcher(Dispatcher dispatcher) {
        if (dispatcher.isRunning()) {
            seeAllButton.setEnabled(false);
        } else if (dispatcher.isPaused()) {
            seeAllButton.setEnabled(false);
        } else {
            seeAllButton.setEnabled(true);
        }
    }

}

/*
 * Modal window that lists a job package's statistics in a two-column table, with OK and help
 * buttons below. Callers either pass statistics to show or let showLastStatistics look up the
 * latest ones by id. Both hand a ShowStatisticsTask to the Swing event queue, which builds the
 * dialog, calls setStatistics and shows it. The table's model holds the statistics and supplies
 * the cell values.
 */
package com.ralvilia.app.ui.statistics;

import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.ui.common.help.HelpLinker;
import com.ralvilia.app.ui.common.help.HelpTopic;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;
import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;
import com.dradavex.darcy.core.util.db.DBManager;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

public class StatisticsDialog extends JDialog {
    
    /**
     * The database lookup runs on the calling thread, and only showing the dialog is deferred.
     * When there are no statistics for the id, nothing is shown and no message appears.
     */
    public static void showLastStatistics(Frame parent, String jobPackageId){
        final JobPackageStatistics stats = DBManager.getJPLastStatistics(jobPackageId);
        if(stats == null){
            return;
        }
        show(parent, stats);
    }
    
    /**
     * Returns at once; the dialog is created and shown later on the event dispatch thread, modal
     * to the given parent. Null statistics are not rejected here; in that case every cell shows
     * the not-available text.
     */
    public static void show(Frame parent, JobPackageStatistics stats){
        SwingUtilities.invokeLater(new ShowStatisticsTask(parent, stats));
    }

    /**
     * Components must exist before linking, so initComponents runs first. The header icon button
     * and the footer Help button are both linked to the same help topic.
     */
    public StatisticsDialog(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        HelpLinker.link(helpIconButton, HelpTopic.UTILITIES_JP_STATISTICS);
        HelpLinker.link(helpButton, HelpTopic.UTILITIES_JP_STATISTICS);
    }

    /**
     * The table is created in initComponents, so after construction the null check passes and the
     * call reaches the table's model.
     */
    public void setStatistics(JobPackageStatistics stats) {
        if (statisticsTable == null) {
            return;
        }
        statisticsTable.setStatistics(stats);
    }
    private javax.swing.JPanel footerPanel;
    private javax.swing.JButton helpButton;
    private javax.swing.JButton helpIconButton;
    private javax.swing.JLabel infoLabel;
    private javax.swing.JButton okButton;
    private javax.swing.JScrollPane statisticsScrollPane;
    private StatisticsTable statisticsTable;

    private void initComponents() {
        statisticsScrollPane = new javax.swing.JScrollPane();
        statisticsTable = new StatisticsTable();
        infoLabel = new javax.swing.JLabel();
        helpIconButton = ButtonFactory.createHelpIconButton();
        footerPanel = new javax.swing.JPanel();
        okButton = ButtonFactory.createButton("OK");
        helpButton = ButtonFactory.createButton("Help");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Job Package Statistics");
        setIconImage(IconLoader.load(ImageKey.APP_ICON));
        // Not resizable, so the size that pack computes from the layout below is final.
        setResizable(false);


        statisticsScrollPane.setViewportView(statisticsTable);

        infoLabel.setText("View here Job Package gathered statistics. ");

        // The footer prefers 219 by 33, but the horizontal layout fixes its width at 160 pixels
        // and right-aligns it. FlowLayout.RIGHT then pushes OK and Help to its right edge.
        footerPanel.setPreferredSize(new java.awt.Dimension(219, 33));
        footerPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        okButton.addActionListener(new CloseButtonListener(this));
        footerPanel.add(okButton);

        // No listener is added to Help here; the constructor passes it to HelpLinker instead.
        footerPanel.add(helpButton);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the 282-wide info label and the icon help button share the top row. The
        // scroll pane is fixed at 414 wide with a 10-pixel right gap, and the footer is aligned to
        // the trailing edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(layout.createSequentialGroup()
                .addComponent(infoLabel, GroupLayout.PREFERRED_SIZE, 282, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(helpIconButton))
                .addGroup(layout.createSequentialGroup()
                .addComponent(statisticsScrollPane, GroupLayout.PREFERRED_SIZE, 414, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)))
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(footerPanel, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()))
                )
                );
        // Vertically the scroll pane prefers 308 pixels and may grow, with fixed 10-pixel gaps
        // around it; the info label sits 10 pixels lower than the icon button beside it.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(infoLabel))
                .addComponent(helpIconButton))
                .addGap(10, 10, 10)
                .addComponent(statisticsScrollPane, GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE)
                .addGap(10, 10, 10)
                .addComponent(footerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
                );

        pack();
    }
    
    /**
     * Disposes the dialog, which ends the blocking setVisible call in ShowStatisticsTask; the
     * event is not used.
     */
    void onClose(ActionEvent evt) {
        dispose();
    }
}

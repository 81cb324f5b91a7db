/*
 * Modal dialog that pages through job package run statistics fetched from DBManager. showHistory
 * builds it, loads the first page into HistoryTable and then sets the total count, whose refresh
 * sets the page label and arrow visibility before the dialog is shown. The arrow buttons reach
 * nextPage and previousPage through their listeners. Each of those moves start by pageSize,
 * fetches that page, hands the rows and start to the table and refreshes. start, pageSize and
 * totalCount are the shared state from which currentPage, pageCount and button visibility are
 * derived.
 */
package com.ralvilia.app.ui.jphistory;

import com.dradavex.darcy.core.job.statistics.JobPackageStatistics;
import com.dradavex.darcy.core.util.db.DBManager;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.ui.common.help.HelpLinker;
import com.ralvilia.app.ui.common.help.HelpTopic;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;

@SuppressWarnings("serial")
public class JpHistoryDialog extends javax.swing.JDialog {

	/**
	 * Page length.
	 */
	private int pageSize = 20;
	/**
	 * Offset of the current page's first run; it moves by pageSize and is also passed to the table
	 * as the base of its row numbers.
	 */
	private int start = 0;
	/**
	 * Stays -1 until setTotalCount is called; updatePageLabel and updateButtons read it.
	 */
	private int totalCount = -1;
	/**
	 * Both are recomputed in updatePageLabel on each refresh and only feed the page label.
	 */
	private int currentPage = 1;
	private int pageCount = 1;

	public JpHistoryDialog(Frame parent, boolean modal) {
		super(parent, modal);
		// initComponents runs first because the spacers and help links below use navPanel,
		// nextButton and the help buttons it creates.
		initComponents();
		
		GridBagConstraints gridBagConstraints;

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Rigid areas sized like nextButton share grid cells 0 and 2 with the arrows. When
		// updateButtons hides an arrow, its cell keeps its width and pageLabel stays in place.
		navPanel.add(Box.createRigidArea(nextButton.getPreferredSize()), gridBagConstraints);
		
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		navPanel.add(Box.createRigidArea(nextButton.getPreferredSize()), gridBagConstraints);
		
		nextButton.setFocusPainted(false);
		nextButton.setFocusable(false);
		prevButton.setFocusPainted(false);

		// Both help controls open the same topic; helpButton gets no other listener.
		HelpLinker.link(helpIconButton, HelpTopic.UTILITIES_JP_HISTORY);
		HelpLinker.link(helpButton, HelpTopic.UTILITIES_JP_HISTORY);
	}

	public void setStart(int start) {
		this.start = start;
	}
	
	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * Refreshes at once, so the label and arrows follow the new count.
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
		refresh();
	}
	
	public HistoryTable getTable() {
		return table;
	}
	
	/**
	 * Components created in initComponents.
	 */
	private HistoryTable table;
	private javax.swing.JScrollPane tableScroll;
	private javax.swing.JPanel bottomPanel;
	private javax.swing.JPanel navPanel;
	private javax.swing.JButton okButton;
	private javax.swing.JButton helpButton;
	private javax.swing.JButton prevButton;
	private javax.swing.JButton nextButton;
	private javax.swing.JLabel messageLabel;
	private javax.swing.JLabel pageLabel;
	private javax.swing.JButton helpIconButton;

	private void initComponents() {
		tableScroll = new javax.swing.JScrollPane();
		table = new HistoryTable();
		helpIconButton = ButtonFactory.createHelpIconButton();
		messageLabel = new javax.swing.JLabel();
		bottomPanel = new javax.swing.JPanel();
		okButton = ButtonFactory.createButton("OK");
		helpButton = ButtonFactory.createButton("Help");
		navPanel = new javax.swing.JPanel();
		prevButton = ButtonFactory.createIconButton(ImageKey.NAVIGATION_PREV);
		pageLabel = new javax.swing.JLabel();
		nextButton = ButtonFactory.createIconButton(ImageKey.NAVIGATION_NEXT);

		// Closing the window disposes it, as the OK button does through close.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Job Packages Run History");
		setIconImage(IconLoader.getImage(ImageKey.APP_ICON));
		setResizable(false);

		tableScroll.setPreferredSize(new java.awt.Dimension(452, 390));

		table.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 420));
		table.setPreferredScrollableViewportSize(new java.awt.Dimension(450,351));
		table.setPreferredSize(new java.awt.Dimension(315, 361));
		table.setShowVerticalLines(false);
		table.getTableHeader().setReorderingAllowed(false);

		tableScroll.setViewportView(table);

		messageLabel.setText("View here your Job Package history.");

		bottomPanel.setPreferredSize(new java.awt.Dimension(219, 33));

		bottomPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

		okButton.addActionListener(new CloseListener(this));
		bottomPanel.add(okButton);
		// helpButton has no listener here; HelpLinker.link in the constructor wires it.
		bottomPanel.add(helpButton);

		navPanel.setLayout(new GridBagLayout());
		
		prevButton.setMargin(new Insets(2,2,1,4));
		prevButton.setMinimumSize(new java.awt.Dimension(20, 20));
		prevButton.setPreferredSize(new java.awt.Dimension(25, 30));
		// Clicks call previousPage through PreviousPageListener.
		prevButton.addActionListener(new PreviousPageListener(this));
		GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		navPanel.add(prevButton, gridBagConstraints);

		// Shows the initial totalCount of -1 until the first refresh replaces it with the page
		// text.
		pageLabel.setText("" + totalCount);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 5);
		navPanel.add(pageLabel, gridBagConstraints);

		nextButton.setMinimumSize(new java.awt.Dimension(20, 20));
		nextButton.addActionListener(new NextPageListener(this));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		navPanel.add(nextButton, gridBagConstraints);

		// The layout puts the message and help icon on top, then stacks navPanel, the table and
		// bottomPanel, with navPanel and bottomPanel right-aligned under the table's width.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.LEADING)

												.addGroup(
														layout.createSequentialGroup()
																.addComponent(
																		messageLabel,
																		GroupLayout.PREFERRED_SIZE,
																		318,
																		GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED,
																		GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)
																.addComponent(
																		helpIconButton))

												.addGroup(
														layout.createSequentialGroup()
																.addGroup(
																		layout.createParallelGroup(
																				GroupLayout.Alignment.LEADING)
																				.addComponent(
																						tableScroll,
																						GroupLayout.DEFAULT_SIZE,
																						513,
																						Short.MAX_VALUE)
																				.addGroup(
																						GroupLayout.Alignment.TRAILING,
																						layout.createSequentialGroup()
																								.addGap(0,
																								        0,
																								        Short.MAX_VALUE)
																								.addGroup(
																										layout.createParallelGroup(
																												GroupLayout.Alignment.LEADING)
																												.addComponent(
																														navPanel,
																														GroupLayout.Alignment.TRAILING,
																														GroupLayout.PREFERRED_SIZE,
																														120,
																														GroupLayout.PREFERRED_SIZE)
																												.addComponent(
																														bottomPanel,
																														GroupLayout.Alignment.TRAILING,
																														GroupLayout.PREFERRED_SIZE,
																														160,
																														GroupLayout.PREFERRED_SIZE))))
								.addContainerGap()))));
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.TRAILING)
												.addComponent(helpIconButton)
												.addComponent(messageLabel))
								.addGap(10, 10, 10)
								.addComponent(navPanel, GroupLayout.PREFERRED_SIZE,
										28, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(tableScroll,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(bottomPanel,
								              GroupLayout.PREFERRED_SIZE,
								              GroupLayout.DEFAULT_SIZE,
								              GroupLayout.PREFERRED_SIZE)
								.addContainerGap(GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));
		// Sizes the dialog to the preferred sizes above; setResizable(false) then keeps it at that
		// size.
		pack();

	}

	/**
	 * Disposing ends the modal setVisible call in showHistory.
	 */
	final void close(java.awt.event.ActionEvent evt) {
		this.dispose();
	}

	/**
	 * Moves start forward one page and loads it, so with pageSize 20 a start of 20 becomes 40. The
	 * next arrow is hidden on the last page, so start stays below totalCount.
	 */
	final void nextPage(java.awt.event.ActionEvent evt) {
		start += pageSize;
		List<JobPackageStatistics> stats = DBManager.getJPStatistics(null, start, pageSize);
		// setRows and setStart fire no model events, hence the explicit repaint and revalidate;
		// revalidate matters when the last page holds fewer rows.
		getTable().setRows(stats);
		getTable().setStart(start);
		getTable().repaint();
		getTable().revalidate();
		refresh();
	}

	/**
	 * Moves start back one page; the previous arrow is shown only while start is above 0.
	 */
	final void previousPage(java.awt.event.ActionEvent evt) {
		start -= pageSize;
		List<JobPackageStatistics> stats = DBManager.getJPStatistics(null, start, pageSize);
		getTable().setRows(stats);
		getTable().setStart(start);
		getTable().repaint();
		getTable().revalidate();
		refresh();
	}

	/**
	 * Recomputes the page text and arrow visibility from start, pageSize and totalCount.
	 */
	private void refresh() {
		updatePageLabel();
		updateButtons();
	}

	/**
	 * Example with pageSize 20 and totalCount 45: start 40 gives page 40/20+1 = 3, and pageCount
	 * is (45-1)/20+1 = 3 (40 runs make 2 pages, none make 1).
	 */
	private void updatePageLabel() {
		currentPage = 1;
		// The formula would also give page 1 for start 0; the branch keeps page 1 for any start
		// not above 0.
		if (start > 0) {
			currentPage = (start / pageSize) + 1;
		}
		// With totalCount 0 or -1, (totalCount - 1) / 20 truncates to 0, so pageCount is 1.
		pageCount = ((totalCount - 1) / pageSize) + 1;
		pageLabel.setText("Page " + currentPage + " / " + pageCount);
	}

	/**
	 * Hides next once the current page reaches the end of totalCount, for example 40 + 20 = 60 >= 45.
	 * Hides previous on the first page.
	 */
	private void updateButtons() {
		// With totalCount -1 or 0 this holds at start 0, so next stays hidden.
		if (start + pageSize >= totalCount) {
			nextButton.setVisible(false);
		} else {
			nextButton.setVisible(true);
		}
		if (start <= 0) {
			prevButton.setVisible(false);
		} else {
			prevButton.setVisible(true);
		}
	}

	/**
	 * Entry point that builds a modal dialog, loads the first page at start 0 and shows it centred
	 * on screen.
	 */
	public static void showHistory(Frame parent) {

		JpHistoryDialog jphd = new JpHistoryDialog(parent, true);
		List<JobPackageStatistics> stats = DBManager.getJPStatistics(null, 0, jphd.pageSize);
		jphd.getTable().setRows(stats);
		jphd.getTable().setStart(0);
		// The total is set after the rows; setTotalCount already refreshes the label and arrows
		// from the real count.
		jphd.setTotalCount(DBManager.getTotalJPStatisticsNo());
		jphd.updateButtons();
		jphd.setLocationRelativeTo(null);
		// Because the dialog is modal, this blocks until close disposes it.
		jphd.setVisible(true);

	}

}

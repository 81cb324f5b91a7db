/*
 * Shows a crawl's jobs in a filterable table, with a toolbar above it and a column of
 * plugin-supplied process panels beside it. The toolbar holds a clear button, a filter status card
 * and a search field. Job calls are passed on to the UrlDownloadTable and followed by a refresh of
 * the clear button. Search text goes through filterByUrl to TableFilter, which reports back
 * through onFilterChanged so the status card shows or hides the active criteria. Both constructors
 * run initComponents before building the filter, which needs the table, and subclasses hook
 * onJobUpdated and onStop.
 */
package com.ralvilia.app.ui.urllist;

import com.alee.extended.image.WebImage;
import com.alee.laf.text.WebTextField;
import com.alee.managers.language.data.TooltipWay;
import com.alee.managers.tooltip.TooltipManager;
import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.ui.domponents.factories.ButtonFactory;
import com.ralvilia.app.ui.tabs.JobTabsPanel;
import com.ralvilia.app.util.Messages;
import com.ralvilia.core.PluginsManager;
import com.ralvilia.core.plugin.Plugin;
import com.ralvilia.core.ui.process.ThirdProcessPanel;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import org.jdesktop.layout.GroupLayout;

/**
 * Panel to show all jobs.
 */
public class JobTable extends JobView implements FilterListener {

	/**
	 * Built in the constructors right after initComponents; every filter change in this panel goes
	 * through it.
	 */
	protected TableFilter filter;
	/**
	 * Set only by the project constructor, after the plugin panels are in place, and registered as
	 * this panel's component listener.
	 */
	protected ResizeHandler resizeHandler;
    
    private JButton clearFilterButton;
    private JButton clearButton;
    /**
     * Shows the active criteria or hides them, driven by onFilterChanged.
     */
    private FilterCardPanel filterStatus;
    private JPanel toolbar;
    private JPanel detailsPanel;
    protected UrlDownloadTable jobTable;
    /**
     * Stacks each plugin's process panels beside the table; hidden along with separatorPanel when
     * no plugin supplies one.
     */
    private JPanel pluginPanel;
    private JPanel separatorPanel;
    private JScrollPane scrollPane;
    private WebTextField searchField;
    protected JSplitPane splitPane;
    private JPanel topPanel;
    
    /**
     * Builds the panel with no project: mainPanel and project stay null, no plugin panels, row
     * listener or resize handler are added, and updateButtons is not called.
     */
    public JobTable() {
    	
        initComponents();
        
        // Created after initComponents because it needs jobTable, which is null before then.
        filter = new TableFilter(jobTable, this);
        filterStatus.setJobList(this);
        
        TooltipManager.setTooltip(searchField, Messages.SEARCH_URL_TIP.getText(), TooltipWay.down, 700);
        TooltipManager.setTooltip(clearButton, Messages.SEARCH_URL_TIP.getText(), TooltipWay.down, 700);
    }
    
    /** Creates new form JobTable */
    public JobTable(JobTabsPanel mainPanel, CrawlConfig project) {
        
    	// Stores mainPanel and project in JobView before any component exists.
    	super(mainPanel, project);
        
        initComponents();
        // Needs jobTable and clearButton from initComponents; with no rows yet it disables the
        // clear button.
        updateButtons();
        
        filter = new TableFilter(jobTable, this);
        filterStatus.setJobList(this);
        // The no-argument constructor never attaches this listener to the table's model.
        jobTable.getModel().addTableModelListener(new JobRowsListener(this));
        
        TooltipManager.setTooltip(searchField, Messages.SEARCH_URL_TIP.getText(), TooltipWay.down, 700);
        TooltipManager.setTooltip(clearButton, Messages.SEARCH_URL_TIP.getText(), TooltipWay.down, 700);
        
        boolean isPluginVisible = false; 
        
        // add plugins
        Map<Integer, Plugin> plugins = PluginsManager.getInstance().getPlugins();
        for (Integer pluginIndex : plugins.keySet()) {
        
            Plugin plugin = plugins.get(pluginIndex);
            
            // A plugin may return null or a map of panels for this project's id; each panel is
            // added in map order below the previous one, as pluginPanel uses a vertical BoxLayout.
            Map<String, ThirdProcessPanel> processComponents = plugin.getThirdPartyProcesses(project.getId());
            
            if (processComponents != null) {
            	
                for (ThirdProcessPanel thirdPanel : processComponents.values()) {
                       
                    pluginPanel.add(thirdPanel);
                    isPluginVisible = true; 
                }
            }
        }
        
        // With no panel from any plugin, the plugin column and separator are hidden, and
        // GridBagLayout gives their space to the table.
        if (!isPluginVisible) {
            setThirdPartyVisible(false); 
        }
        
        resizeHandler = new ResizeHandler(this, this);
        addComponentListener(resizeHandler);
    }
    
    /**
     * Only replaces the field; plugin panels built for the old project's id stay in place.
     */
    public void setProject(CrawlConfig project) {
    	
    	this.project = project;
    }

    public void addJob(UrlDownloadJob job) {
    	
    	jobTable.addJob(job);
        updateButtons();
    }

    public void clearJobs() {
    	
        // Removing the sorter also drops the active filter and sort; the field's filter is then
        // applied again on a new sorter, so the field, the label and the rows agree.
        jobTable.setRowSorter(null);
        // An invalid pattern in the field leaves the new sorter with no filter, since
        // ensureRowSorter has already run when filterByUrl swallows the exception.
        filterByUrl(searchField.getText());
    	jobTable.clearJobs();
    	updateButtons();
    }
    
    /**
     * Resets the sorter exactly as clearJobs does, then asks the table for removeAllJobs instead
     * of clearJobs.
     */
    public void removeAllJobs() {
    	
    	jobTable.setRowSorter(null);
    	filterByUrl(searchField.getText());
    	jobTable.removeAllJobs();
    	updateButtons();
    }

    public void removeJob(UrlDownloadJob job) {
    	
    	jobTable.removeJob(job);
        updateButtons();
    }
    
    /**
     * Replaces JobView.shutdown, which calls removeAllJobs, with clearJobs.
     */
    public void shutdown() {
    	
    	clearJobs();
    	updateButtons();
    }
    
    /**
     * With a sorter installed, JTable.getRowCount counts visible rows, so a filter that hides
     * every row also disables the clear button.
     */
    protected void updateButtons() {
            
    	boolean status = (jobTable.getRowCount() > 0);
    	
        clearButton.setEnabled(status);
    }

    /**
     * Always tests the URL column, whichever column filterByColumn used last.
     */
    public void filterByUrl(String regex) {
    	
    	FilterCriteria criteria = new FilterCriteria(regex, UrlTableColumn.COLUMN_URL);
    	try {
    		filter.applyFilter(criteria);
    	} catch (PatternSyntaxException e) {
    		// A pattern still being typed, such as "\", keeps the last filter; thrown from the key
    		// listener it would stop the field from taking the next characters.
    	}
    }
    
	/**
	 * Unlike filterByUrl, an invalid pattern's PatternSyntaxException reaches the caller and the
	 * previous filter stays.
	 */
	public void filterByColumn(String regex, UrlTableColumn column) {
		FilterCriteria criteria = new FilterCriteria(regex, column);
		filter.applyFilter(criteria);
	}
    
    public void clearFilter() {
    	// The field is emptied first so it matches the cleared state; clearFilters then reports
    	// CLEAR and onFilterChanged hides the status card.
    	searchField.setText("");
    	filter.clearFilters();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        splitPane = new JSplitPane();
        topPanel = new JPanel();
        toolbar = new JPanel();
        clearButton = ButtonFactory.createTableClearButton();
        searchField = new WebTextField();
        clearFilterButton = ButtonFactory.createCancelIconButton();
        filterStatus = new FilterCardPanel();
        scrollPane = new JScrollPane();
        jobTable = new UrlDownloadTable();
        pluginPanel = new JPanel();
        separatorPanel = new JPanel();
        detailsPanel = new JPanel();

        // Divider size 0 draws no bar between the table area and detailsPanel; resize weight 0.5
        // gives each half of any extra height.
        splitPane.setDividerLocation(524);
        splitPane.setDividerSize(0);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setResizeWeight(0.5);
        splitPane.setMinimumSize(new Dimension(65, 65));
        topPanel.setLayout(new GridBagLayout());

        toolbar.setMinimumSize(new Dimension(372, 35));
        toolbar.setPreferredSize(new Dimension(612, 35));
        toolbar.setLayout(new GridBagLayout());

        clearButton.setToolTipText("Clear this table.");
        // ClearButtonListener routes clicks to onClearClicked, which removes every job through
        // removeAllJobs.
        clearButton.addActionListener(new ClearButtonListener(this));

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.LINE_START;
        toolbar.add(clearButton, gridBagConstraints1);

        // 35 columns set the field's preferred width; HORIZONTAL fill with weight 1.0 also lets it
        // take spare toolbar width.
        searchField.setColumns(35);
        searchField.setInputPrompt("Search URL...");
        searchField.setInputPromptFont(searchField.getFont().deriveFont(Font.ITALIC));
        searchField.setMargin(0, 0, 0, 2);
        searchField.setTrailingComponent( new WebImage( IconLoader.getIcon( ImageKey.SEARCH_FIELD )));
        searchField.addKeyListener(new KeyForwardingListener(this));

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints2.weightx = 1.0d;
        toolbar.add(searchField, gridBagConstraints2);

        clearFilterButton.addActionListener(new ToolbarActionListener(this));
        toolbar.add(clearFilterButton, new GridBagConstraints());

        filterStatus.setMinimumSize(new Dimension(300, 25));
        GroupLayout filterStatusLayout = new GroupLayout(filterStatus);
        filterStatus.setLayout(filterStatusLayout);
        filterStatusLayout.setHorizontalGroup(
            filterStatusLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 300, Short.MAX_VALUE)
        );
        filterStatusLayout.setVerticalGroup(
            filterStatusLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 25, Short.MAX_VALUE)
        );
        // In the toolbar grid the clear button sits in column 0, the status card in 1 and the
        // search field in 2; card and field share spare width by weight 1.0 each.
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 1;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.weightx = 1.0d;
        gridBagConstraints4.insets = new Insets(6, 0, 6, 0);
        toolbar.add(filterStatus, gridBagConstraints4);

        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
        // ipadx 230 makes the toolbar at least 230 px wider than its own minimum width.
        gridBagConstraints5.ipadx = 230;
        gridBagConstraints5.anchor = GridBagConstraints.NORTHWEST;
        topPanel.add(toolbar, gridBagConstraints5);

        // With the vertical bar always shown, the viewport width does not change when the rows
        // outgrow the view.
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        // A 0x0 preferred size makes the scroll pane grow from the weights only, not from the
        // table's preferred size.
        scrollPane.setPreferredSize(new Dimension(0, 0));

        scrollPane.setViewportView(jobTable);

        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.gridy = 1;
        // The table area takes all spare width and height of topPanel, with weights 1.0 and fill
        // BOTH.
        gridBagConstraints12.fill = GridBagConstraints.BOTH;
        gridBagConstraints12.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints12.weightx = 1.0;
        gridBagConstraints12.weighty = 1.0;
        topPanel.add(scrollPane, gridBagConstraints12);

        pluginPanel.setBorder(BorderFactory.createEtchedBorder());
        // The plugin column is fixed at 300 px wide; its height comes from the row through
        // VERTICAL fill.
        pluginPanel.setMaximumSize(new Dimension(300, 4));
        pluginPanel.setMinimumSize(new Dimension(300, 4));
        pluginPanel.setPreferredSize(new Dimension(300, 0));

        pluginPanel.setLayout(new BoxLayout(pluginPanel, BoxLayout.PAGE_AXIS));

        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 1;
        gridBagConstraints6.gridy = 1;
        gridBagConstraints6.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints6.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints6.insets = new Insets(0, 6, 0, 6);
        topPanel.add(pluginPanel, gridBagConstraints6);
        
        separatorPanel.setMinimumSize(new Dimension(100, 1));
        separatorPanel.setPreferredSize(new Dimension(312, 1));
        GroupLayout separatorPanelLayout = new GroupLayout(separatorPanel);
        separatorPanel.setLayout(separatorPanelLayout);
        separatorPanelLayout.setHorizontalGroup(
            separatorPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 312, Short.MAX_VALUE)
        );
        separatorPanelLayout.setVerticalGroup(
            separatorPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 35, Short.MAX_VALUE)
        );
        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.fill = GridBagConstraints.BOTH;
        topPanel.add(separatorPanel, gridBagConstraints10);
        splitPane.setTopComponent(topPanel);

        // detailsPanel holds no components here; its layout only gives it a 1154 by 120 px
        // preferred size.
        GroupLayout detailsPanelLayout = new GroupLayout(detailsPanel);
        detailsPanel.setLayout(detailsPanelLayout);
        detailsPanelLayout.setHorizontalGroup(
            detailsPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 1154, Short.MAX_VALUE)
        );
        detailsPanelLayout.setVerticalGroup(
            detailsPanelLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 120, Short.MAX_VALUE)
        );
        // On a vertical split the right component is the bottom one, so detailsPanel sits below
        // topPanel.
        splitPane.setRightComponent(detailsPanel);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, splitPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
            .add(0, 0, 0)
            .add(splitPane, GroupLayout.DEFAULT_SIZE, 645, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents
	
    /**
     * The button calls removeAllJobs, not clearJobs.
     */
    final void onClearClicked(ActionEvent evt) {

        removeAllJobs();
    }
    
    final void onClearFilterClicked(ActionEvent evt) {

        clearFilter();
    }
    
    /**
     * Both key handlers re-read the field rather than the key event, so the filter uses the
     * field's full text at call time.
     */
    final void onSearchKeyTyped(KeyEvent evt) {
    	filterByUrl(searchField.getText());
    }
    
    void filterByText(KeyEvent evt) {
    	filterByUrl(searchField.getText());
    }
    
    public List getJobs() {
    	return jobTable.getJobs();
    }
    
    /**
     * Runs on the Swing thread after the table has applied a batch of row changes. The job is the
     * one whose row was inserted, or null.
     */
    final void onRowsChanged(UrlDownloadJob insertedJob) {
    	updateButtons();
    	if (insertedJob != null) {
    		onJobUpdated(insertedJob);
    	}
    }
    
    /**
     * Called once the row of an added job is in the table.
     */
    public void onJobUpdated(UrlDownloadJob job) {
    }
    
    public void resetSelection() {
    	jobTable.clearSelection();
    }
    
    /**
     * Called when the package's run has stopped.
     */
    public void onStop() {
    }
    
	public void onFilterChanged(FilterEventType type, FilterCriteria criteria) {
		// TableFilter sends CLEAR for an empty pattern; criteria is then not used and the card is
		// hidden.
		if (type.equals(FilterEventType.CLEAR)) {
			filterStatus.hideFilter();
		} else {
			filterStatus.showFilter(criteria);
		}
	}
	
	/**
	 * Returns the component's height truncated to int, e.g. 600 for a component 600.0 px high.
	 */
	protected int computeDividerLocation(Component component) {
		return (int) component.getSize().getHeight();
	}

	/**
	 * The separator is toggled with the plugin column, so neither keeps its place when hidden.
	 */
	private void setThirdPartyVisible(boolean visible) {
		pluginPanel.setVisible(visible);
		separatorPanel.setVisible(visible);
	}
	
}

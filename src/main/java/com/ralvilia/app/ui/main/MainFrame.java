/*
 * Builds and runs the application's main window, which holds the job package tabs, the toolbars, a
 * status bar and the menus. create() makes one shared frame, and getInstance() returns it. Menu
 * clicks reach on*Clicked handlers, which call request* methods. Each of those sends one
 * ApplicationAction to dispatchAction, which runs the matching do* method on the JobPackageActions
 * controller and then calls updateState. updateState refreshes tab and status bar visibility, the
 * menus, the toolbar and the run controls. Dispatcher events arrive through processEvent, which
 * attaches a relay observer to each new dispatcher and closes the matching tab when a dispatcher
 * is removed. Start, pause and stop act on the DispatcherManager's current dispatcher, and closing
 * the window asks about each unsaved package before the configuration is saved.
 */
package com.ralvilia.app.ui.main;

import com.alee.laf.menu.WebMenuBar;
import com.alee.managers.notification.NotificationManager;
import com.ralvilia.app.settings.AppInfo;
import com.ralvilia.app.settings.ConfigManager;
import com.ralvilia.app.settings.Setting;
import com.ralvilia.app.action.ApplicationAction;
import com.ralvilia.app.action.RunState;
import com.ralvilia.app.action.listener.ApplicationActionListener;
import com.ralvilia.app.action.listener.DispatcherListener;
import com.ralvilia.app.action.listener.StateDispatcherListener;
import com.ralvilia.app.services.update.UpdateChecker;
import com.ralvilia.app.config.CrawlConfig;
import com.ralvilia.app.config.FilterRuleHolder;
import com.ralvilia.app.util.BrowserUtils;
import com.ralvilia.app.util.DispatcherManager;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.ui.common.dialogs.about.AboutDialog;
import com.ralvilia.app.ui.jphistory.JpHistoryDialog;
import com.ralvilia.app.ui.regexp.RegExpEditorDialog;
import com.ralvilia.app.ui.common.dialogs.regexptester.RegExpTesterDialog;
import com.ralvilia.app.ui.statistics.StatisticsDialog;
import com.ralvilia.app.ui.update.CheckUpdatesDialog;
import com.ralvilia.app.ui.common.help.HelpLinker;
import com.ralvilia.app.ui.common.help.HelpTopic;
import com.ralvilia.app.ui.common.message.DialogType;
import com.ralvilia.app.ui.common.message.ModalDialog;
import com.ralvilia.app.ui.main.jobs.JobPackageActions;
import com.ralvilia.app.ui.main.jobs.JobPackageOptions;
import com.ralvilia.app.ui.tabs.JobTabbedPane;
import com.ralvilia.app.ui.tabs.JobTabsPanel;
import com.ralvilia.app.ui.main.toolbar.MainToolBar;
import com.ralvilia.app.ui.main.toolbar.ToolBarFactory;
import com.ralvilia.app.ui.domponents.WaitDialog;
import com.ralvilia.app.ui.domponents.factories.NotificationPopups;
import com.ralvilia.core.LicensesManager;
import com.ralvilia.core.PluginsManager;
import com.ralvilia.core.plugin.Plugin;
import com.ralvilia.core.ui.StatusChangeListener;
import com.dradavex.darcy.core.util.db.DBManager;
import com.dradavex.services.ctfu.CfuResponse;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.core.impl.DispatcherList.DispatcherListEvent;
import de.phleisch.app.itsucks.core.impl.DispatcherThread;
import de.phleisch.app.itsucks.event.Event;
import de.phleisch.app.itsucks.event.EventObserver;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.download.DownloadJob;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.persistence.SerializableJobPackage;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Acts as the EventObserver for dispatcher list events through processEvent, and as a
 * StatusChangeListener for update-check responses through fireStatusChanged.
 */
public class MainFrame extends JFrame implements FilterRuleHolder, StatusChangeListener, EventObserver
{
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until create() runs, so getInstance() returns null before then.
     */
    private static MainFrame instance = null;
    
    /**
     * Only the first call builds the frame; any later call keeps the existing instance and
     * returns.
     */
    public static void create()
    {
        if (instance != null)
        {
            // Already created.
            return;
        }

        // The constructor starts the dispatcher manager, so this line also starts dispatching.
        instance = new MainFrame();
    }
    
    /**
     * Returns null if create() has not been called yet.
     */
    public static MainFrame getInstance()
    {
        return instance;
    }
    
    // -- Members ------------------------------------------------------------
    
    static Log log = LogFactory.getLog(MainFrame.class);
    
    /**
     * Map of Dispatcher observers (Dispatcher -> EventObserver);
     */
    private Map dispatcherObservers = new HashMap();
    
    /**
     * Set of Component Listeners.
     */
    private Set componentListeners = new HashSet();
    
    /**
     * Set of Action Listeners.
     */
    private Set actionListeners = new HashSet();
    
    /**
     * Set of Dispatcher Listeners.
     */
    private Set dispatcherListeners = new HashSet();
    
    /**
     * Every do* method and editJobPackage dereferences this controller, so those methods can only
     * run after the constructor has assigned it.
     */
    private JobPackageActions jobPackageController = null;
    
    /** Creates new form MainFrame */
    public MainFrame()
    {
        // The manager has to be started before this frame registers with it as an observer, so
        // that processEvent can receive dispatcher add and remove events.
        DispatcherManager.start();
        DispatcherManager.registerObserver(this);
        
        // All widgets must exist before setHelpOverview, because that method uses helpItem and the
        // root pane.
        initComponents();
        setHelpOverview();
        
        // APPLICATION_START matches no do* branch in dispatchAction and only refreshes state, so
        // it can run while jobPackageController is still null. An action that reached a do* method
        // before jobPackageController is set would dereference null.
        dispatchAction(ApplicationAction.APPLICATION_START);
        // The tabs and the status bar stay hidden until a tab exists; updateState shows them again
        // once getTabCount is above zero.
        jobPackageTabs.setVisible(false);
        statusBar.setVisible(false);
        // Runs after pack() in initComponents, so a saved or maximized size replaces the packed
        // 903x768 preferred size.
        restoreWindowSize();
        jobPackageController = new JobPackageActions(this);
        
        // Register component listeners
        componentListeners.add((StateDispatcherListener) jobPackageTabs);
        // notifyComponentListeners casts every entry to StateDispatcherListener, so statusBar must
        // implement it as well.
        componentListeners.add(statusBar);
        
        // notifyActionListeners casts each entry to ApplicationActionListener, so statusBar must
        // implement it.
        actionListeners.add(statusBar);

        // The License menu item is shown only when LicensesManager reports that a license is
        // needed.
        this.licenseItem.setVisible(new LicensesManager().isNeeded());
    }
    
    
    /**
     * Every call runs the plugin start hooks and a new update check, including setVisible(false),
     * so calling it more than once repeats both.
     */
    @Override
    public void setVisible(boolean b) {
    	super.setVisible(b);
    	
        // Each registered plugin gets applicationStart after the frame has been shown by
        // super.setVisible.
        for (Plugin pl: PluginsManager.getInstance().getPlugins().values())
        	pl.applicationStart();
    	
    	// The checker is given this frame; its results arrive through fireStatusChanged as a
    	// CfuResponse.
    	new UpdateChecker(MainFrame.this).check();
    }
    
    /**
     * The set keeps one entry per equal listener; notifyDispatcherListeners calls each entry with
     * the dispatcher it is given.
     */
    public void addDispatcherListener(DispatcherListener listener)
    {
        dispatcherListeners.add(listener);
    }

    /**
     * Listeners added here receive onStateDispatch from notifyComponentListeners, together with
     * the tabs and the status bar registered in the constructor.
     */
    public void addComponentListener(StateDispatcherListener listener)
    {
        componentListeners.add(listener);
    }
    
    /**
     * Both F1 on the root pane and the Help menu item open the overview topic. helpItem has no
     * action listener of its own, so HelpLinker is its only behaviour.
     */
    private void setHelpOverview()
    {
        // register the help menu with the help file
        HelpLinker.enableHelpKey(getRootPane(), HelpTopic.OVERVIEW);
        HelpLinker.enableHelpOnItem(helpItem, HelpTopic.OVERVIEW);
    }

    /**
     * Maximized takes priority over a remembered size. A remembered size is used only when both
     * dimensions are positive: for example, width 1024 and height 0 leaves the packed size
     * unchanged.
     */
    private void restoreWindowSize()
    {
        if (ConfigManager.getBooleanValue(Setting.START_IS_MAXIMIZED))
        {
            setExtendedState(Frame.MAXIMIZED_BOTH);
        }
        else
        {
            if (ConfigManager.getBooleanValue(Setting.START_REMEMBER_SIZE))
            {
                int width = ConfigManager.getIntValue(Setting.START_WIDTH);
                int height = ConfigManager.getIntValue(Setting.START_HEIGHT);
                
                if (width > 0 && height > 0)
                {
                    Dimension size = new Dimension(width, height);
                    // Setting both the size and the preferred size stops a later layout pass from
                    // shrinking the frame back to its packed preferred size.
                    setSize(size);
                    setPreferredSize(size);
                }
            }
        }
    }
    
    /**
     * Returns null when there are no tabs. Otherwise the cast requires every tab component to be a
     * JobTabsPanel.
     */
    public JobTabsPanel getSelectedJobPackagePanel()
    {
        Component component = jobPackageTabs.getSelectedComponent();
        if (component == null)
        {
            return null;
        }
        
        return (JobTabsPanel) component;
    }
    
    /**
     * Only the added (1) and removed (2) event types are handled. Any other type throws
     * IllegalStateException back to the code that fired the event.
     */
    public void processEvent(Event event)
    {
        switch (event.getType())
        {
            // Dispatcher added.
            case 1:
                onDispatcherAdded((DispatcherListEvent) event);
            break;
            
            // Dispatcher removed.
            case 2:
                onDispatcherRemoved((DispatcherListEvent) event);
            break;
            
            default:
                throw new IllegalStateException("Unknown Event: " + event);
        }
    }
    
    /**
     * The new dispatcher is bound to the selected tab only when that tab has none yet, so a tab
     * that already has a dispatcher keeps it.
     */
    private void onDispatcherAdded(DispatcherListEvent event)
    {
    	JobTabsPanel panel = (JobTabsPanel) jobPackageTabs.getSelectedComponent();
    	if (panel != null && panel.getDispatcher() == null)
        {
    		panel.setDispatcher(event.getDispatcher());
    		panel.setDispatcherId(event.getDispatcherId());
        }
        
        // Register a new observer for this dispatcher.
        DispatcherEventRelay observer = new DispatcherEventRelay(this);
        
        Dispatcher dispatcher = event.getDispatcher();
        // The relay is stored under its dispatcher so onDispatcherRemoved can find and unregister
        // that same observer later.
        dispatcherObservers.put(dispatcher, observer);
        dispatcher.getEventManager().registerObserver(observer);

        // Register Plugin observers for this dispatcher.
        PluginsManager.getInstance().registerObservers(dispatcher);        
    }
    
    /**
     * getComponents returns an array, so removing a panel inside the loop does not disturb the
     * iteration. Each JobTabsPanel whose dispatcher id matches the event has its relay
     * unregistered, and is then removed from the tabs and disposed.
     */
    private void onDispatcherRemoved(DispatcherListEvent event)
    {
        // Try to find a dispatcher for this Job Package.
        Component [] components = jobPackageTabs.getComponents();
        
        for (Component component : components)
        {
            if (component instanceof JobTabsPanel)
            {
                JobTabsPanel panel = (JobTabsPanel) component;
                if (panel.getDispatcherId() == event.getDispatcherId())
                {
                	Dispatcher dispatcher = event.getDispatcher();
                	// The map entry is read and then dropped before the relay is unregistered from
                	// the dispatcher's event manager.
                	EventObserver observer = (EventObserver) dispatcherObservers.get(dispatcher);
                    dispatcherObservers.remove(dispatcher);
                    
                    dispatcher.getEventManager().unregisterObserver(observer);

                    jobPackageTabs.remove(panel);
                    // The panel is removed from the tabs before dispose is called on it.
                    panel.dispose();
                }
            }
        }
    }

    /**
     * Any exception from adding the tab is shown to the user as an error dialog and written to the
     * log. On success, updateState brings the menus and visibility up to date with the new tab.
     */
    public void openJobPackage(CrawlConfig jobPackage, boolean attachDispatcher)
    {
        try
        {
        	getJobPackageTabs().addJobPanel(jobPackage);
            updateState(null);
        }
        catch (Exception e)
        {
            ModalDialog.show(DialogType.ERROR,
                                   "Cannot open Job Package. Please report this error.", null);

            log.error(e);
        }
    }

    /**
     * The cast holds because initComponents always creates jobPackageTabs as a JobTabbedPane.
     */
    public JobTabbedPane getJobPackageTabs()
    {
        return (JobTabbedPane)jobPackageTabs;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {
        // The tab pane receives this frame at construction and is created first, because later
        // lines configure it and add a listener to it.
        jobPackageTabs = new JobTabbedPane(this);
        toolBar = ToolBarFactory.createToolBar();
        statusBar = new StatusPanel();
        auxToolBar = new JToolBar();
        menuBar = new WebMenuBar();
        fileMenu = new JMenu();
        newItem = new JMenuItem();
        openItem = new JMenuItem();
        editItem = new JMenuItem();
        saveItem = new JMenuItem();
        saveAsItem = new JMenuItem();
        saveAllItem = new JMenuItem();
        closeItem = new JMenuItem();
        closeAllItem = new JMenuItem();
        newBatchItem = new JMenuItem();
        fileSeparator = new JPopupMenu.Separator();
        exitItem = new JMenuItem();
        jobMenu = new JMenu();
        startItem = new JMenuItem();
        pauseItem = new JMenuItem();
        stopItem = new JMenuItem();
        jobSeparator = new JPopupMenu.Separator();
        clearTablesItem = new JMenuItem();
        lastStatisticsItem = new JMenuItem();
        utilitiesMenu = new JMenu();
        historyItem = new JMenuItem();
        regexTesterItem = new JMenuItem();
        helpMenu = new JMenu();
        helpItem = new JMenuItem();
        licenseItem = new JMenuItem();
        feedbackItem = new JMenuItem();
        checkUpdatesItem = new JMenuItem();
        aboutItem = new JMenuItem();

        // The frame starts with DISPOSE_ON_CLOSE. handleWindowClosing later switches it to
        // EXIT_ON_CLOSE, or to DO_NOTHING_ON_CLOSE when the user cancels.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle(AppInfo.getNameVersion());
        setIconImage(IconLoader.getImage(ImageKey.APP_ICON));
        setLocationByPlatform(true);
        setName("mainFrame"); // NOI18N
        setPreferredSize(new Dimension(903, 768));
        addWindowListener(new WindowRelay(this));
        
        jobPackageTabs.setFocusable(false);
        jobPackageTabs.setOpaque(true);
        jobPackageTabs.addChangeListener(new ChangeRelay(this));

        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setFont(new Font("Segoe UI", Font.PLAIN, 11)); // NOI18N
        
        // The status bar is given this frame as its controller before the layout places it.
        statusBar.setController(this);

        auxToolBar.setFloatable(false);
        auxToolBar.setRollover(true);
        auxToolBar.setBorderPainted(false);

        fileMenu.setMnemonic('F');
        fileMenu.setText("File");

        newItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
        newItem.setText("New");
        newItem.setPreferredSize(new Dimension(150, 18));
        newItem.addActionListener(new NewRelay(this));
        fileMenu.add(newItem);

        openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
        openItem.setText("Open...");
        openItem.addActionListener(new OpenRelay(this));
        fileMenu.add(openItem);
        
        editItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
        editItem.setText("Edit");
        editItem.addActionListener(new EditRelay(this));
        fileMenu.add(editItem);
        
        saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
        saveItem.setText("Save");
        // Save, Close and Close All start disabled; updateMenuState enables them once a tab is
        // selected.
        saveItem.setEnabled(false);
        saveItem.addActionListener(new SaveRelay(this));
        fileMenu.add(saveItem);

        saveAsItem.setMnemonic('v');
        saveAsItem.setText("Save As...");
        saveAsItem.addActionListener(new SaveAsRelay(this));
        fileMenu.add(saveAsItem);
        
        // Save is Ctrl+S, Save All is Ctrl+Shift+S and Start is Ctrl+Alt+S, so the modifiers alone
        // tell these three shortcuts apart.
        saveAllItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK
                | InputEvent.SHIFT_MASK));
        saveAllItem.setText("Save All");
        saveAllItem.addActionListener(new SaveAllRelay(this));
        fileMenu.add(saveAllItem);

        closeItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK));
        closeItem.setText("Close");
        closeItem.setEnabled(false);
        closeItem.addActionListener(new CloseRelay(this));
        fileMenu.add(closeItem);

        closeAllItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK
                | InputEvent.SHIFT_MASK));
        closeAllItem.setText("Close All");
        closeAllItem.setEnabled(false);
        closeAllItem.addActionListener(new CloseAllRelay(this));
        fileMenu.add(closeAllItem);

        newBatchItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
        newBatchItem.setText("New Batch Process");
        newBatchItem.addActionListener(new NewRelay(this));
        // The batch item is created with a shortcut but hidden, so it does not appear in the File
        // menu.
        newBatchItem.setVisible(false);
        fileMenu.add(newBatchItem);

        fileMenu.add(fileSeparator);

        exitItem.setText("Exit");
        exitItem.addActionListener(new WindowCloseRequestRelay(this));
        fileMenu.add(exitItem);

        menuBar.add(fileMenu);

        jobMenu.setMnemonic('J');
        jobMenu.setText("Job");

        // Start, Pause and Stop all use Ctrl+Alt, which keeps them apart from the Ctrl+S and
        // Ctrl+W file shortcuts.
        startItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK
                | InputEvent.ALT_MASK));
        startItem.setText("Start");
        startItem.setPreferredSize(new Dimension(150, 22));
        startItem.addActionListener(new StartRelay(this));
        jobMenu.add(startItem);
        
        pauseItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK
                | InputEvent.ALT_MASK));
        pauseItem.setText("Pause");
        pauseItem.addActionListener(new PauseRelay(this));
        jobMenu.add(pauseItem);
        
        stopItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK
                | InputEvent.ALT_MASK));
        stopItem.setText("Stop");
        stopItem.addActionListener(new StopRelay(this));
        jobMenu.add(stopItem);

        jobMenu.add(jobSeparator);

        clearTablesItem.setText("Clear All Tables");
        clearTablesItem.addActionListener(new ClearRelay(this));
        jobMenu.add(clearTablesItem);

        lastStatisticsItem.setText("Last Statistics");
        lastStatisticsItem.addActionListener(new InfoRelay(this));
        jobMenu.add(lastStatisticsItem);

        menuBar.add(jobMenu);

        utilitiesMenu.setMnemonic('U');
        utilitiesMenu.setText("Utilities");

        historyItem.setText("History");
        historyItem.addActionListener(new HistoryRelay(this));
        utilitiesMenu.add(historyItem);

        regexTesterItem.setText("Regular Expression Tester");
        regexTesterItem.addActionListener(new RegexTesterRelay(this));
        utilitiesMenu.add(regexTesterItem);

        menuBar.add(utilitiesMenu);

        helpMenu.setText("Help");

        // F1 with no modifier, which is the same key enableHelpKey binds on the root pane.
        helpItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        helpItem.setText("Help");
        helpMenu.add(helpItem);

        licenseItem.setText("License");
        licenseItem.addActionListener(new LicenseDialogRelay(this));
        helpMenu.add(licenseItem);

        feedbackItem.setText("Send Feedback");
        feedbackItem.addActionListener(new FeedbackRelay(this));
        helpMenu.add(feedbackItem);

        checkUpdatesItem.setText("Check for Updates...");
        checkUpdatesItem.addActionListener(new LicenseDialogRelay(this));
        helpMenu.add(checkUpdatesItem);

        aboutItem.setText("About");
        aboutItem.addActionListener(new AboutRelay(this));
        helpMenu.add(aboutItem);
        menuBar.add(helpMenu);
        
        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the status bar is pushed to the right by a flexible gap of at least 46
        // pixels. The tabs and the main toolbar share a column that can stretch, and the auxiliary
        // toolbar sits right against it at its preferred width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(0, 46, Short.MAX_VALUE)
                .add(statusBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jobPackageTabs)
                    .add(toolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(0, 0, 0)
                .add(auxToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Vertically, both toolbars share the top row. The tabs prefer a height of 227 and take
        // all extra space, the status bar is fixed at 24 pixels, and a 1 pixel gap closes the
        // bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(toolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(auxToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jobPackageTabs, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(statusBar, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .add(1, 1, 1))
        );

        jobPackageTabs.getAccessibleContext().setAccessibleName("");

        // pack sizes the frame from the 903x768 preferred size; restoreWindowSize may change that
        // later in the constructor.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    final void onExitClicked(ActionEvent evt)
    {
    }

    /**
     * Runs updateState first so the menus match the new tab, then publishes the selected panel to
     * FrameHolder. With no tabs left, that panel is null; showJobPackageInfo reads this value.
     */
    void onTabChanged(ChangeEvent evt)
    { 
    	updateState(null);
    	
    	JobTabsPanel tp = getSelectedJobPackagePanel();
    	FrameHolder.setPanel(tp);
    }

    final void showAboutDialog(ActionEvent evt)
    {
        // Passing false makes the dialog non-modal, so the main window stays usable while it is
        // open.
        AboutDialog ad = new AboutDialog(this, false);
        ad.setVisible(true);
    }

    final void showRegExpEditor(ActionEvent evt)
    {
        RegExpEditorDialog red = new RegExpEditorDialog(this, false);
        red.setVisible(true);
    }

    final void onSaveClicked(ActionEvent evt)
    {
        requestSave();
    }

    final void onCloseClicked(ActionEvent evt)
    {
        requestClose();
    }

    final void onSaveAsClicked(ActionEvent evt)
    {
        requestSaveAs();
    }

    final void onSaveAllClicked(ActionEvent evt)
    {
        requestSaveAll();
    }

    final void onCloseAllClicked(ActionEvent evt)
    {
        requestCloseAll();
    }

    final void onEditClicked(ActionEvent evt)
    {
        requestEdit();
    }

    final void showLicenseDialog(ActionEvent evt)
    {
        CheckUpdatesDialog.showDialog();        
    }

    final void openFeedbackPage(ActionEvent evt)
    {
        // Opens the feedback address that IconLoader provides in the system browser.
        BrowserUtils.openUrl(IconLoader.getFeedbackUrl());
    }

    /**
     * The close operation is set to EXIT_ON_CLOSE first, so after this method the default close
     * behaviour ends the application unless answer 4 changes it. Each unsaved package is selected
     * before its prompt, and the configuration is saved at the end unless the close was cancelled.
     */
    void handleWindowClosing(WindowEvent evt)
    {
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        
        boolean saveConfig = true;
        
        if (getJobPackageTabs().hasUnsavedJobs())
        {
            boolean saveAll = false;
            
            // When there are no tabs, the loop is skipped, but the configuration is still saved
            // below.
            int count = getJobPackageTabs().getComponentCount();
            if (count > 0)
            {
                int i = 0;
                // The tab count is read again on every pass, and count limits the number of passes
                // to the starting count plus one. For example, with three tabs the loop visits i =
                // 0, 1 and 2 and then stops.
                while ((count >= 0) && (i < getJobPackageTabs().getComponentCount()))
                {
                    Component component = getJobPackageTabs().getComponent(i);
                    
                    // Both counters move forward before the checks, so the continue for answer 2
                    // still advances to the next tab and cannot loop forever.
                    count--;
                    i++;
        
                    if (component instanceof JobTabsPanel)
                    {
                        // The package being asked about is made the selected tab before the
                        // prompt, so the user can see which package the prompt refers to.
                        getJobPackageTabs().setSelectedComponent(component);
                        
                        JobTabsPanel panel = (JobTabsPanel) component;
                        CrawlConfig jobPackage = panel.getJobPackage();
                        
                        if (!jobPackage.isSaved())
                        {
                            // The package name is wrapped in double quotes inside the HTML-style
                            // message, which uses <br/> for its line break.
                            String name = "\"" + jobPackage.getSerializableJobPackage().getName() + "\"";
            
                            String message = "Job Package " + name + " has been modified.<br/>Save changes?";
            
                            // Once saveAll is set, every later unsaved package is saved without
                            // asking.
                            int answer = saveAll ? 0 : ModalDialog.show
                                            (DialogType.WARNING_CLOSE, message, null);
                            
                            // Answer codes from the WARNING_CLOSE dialog: 0 saves this package, 1
                            // saves it and sets saveAll, 2 skips it, 3 stops prompting and leaves
                            // the rest unsaved, 4 keeps the window open and skips saving the
                            // configuration.
                            if (saveAll || answer == 0)
                            {
                                requestSave();
                            }
                            else if (answer == 2)
                            {
                                continue;
                            }
                            else if (answer == 1)
                            {
                                // Save this one and every following modified package without asking.
                                saveAll = true;
                                requestSave();
                            }
                            else if (answer == 3)
                            {
                                break;
                            }
                            else if (answer == 4)
                            {
                                // This cancels the close; the remaining packages are not asked about.
                                setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                                saveConfig = false;
                                break;
                            }
                        }
                    }
                }
            }
        }
        
        // This runs whenever the close was not cancelled, including when no package had unsaved
        // changes.
        if (saveConfig)
        {
            saveConfiguration();
        }
    }

    final void onClearClicked(ActionEvent evt)
    {
        clearSelected();
    }

    final void onStartClicked(ActionEvent evt)
    {
    	startJobPackage();
    }

    final void onPauseClicked(ActionEvent evt)
    {
    	pauseJobPackage();
    }
    
    final void onHistoryClicked(ActionEvent evt)
    {
        JpHistoryDialog.showHistory(this);
    }

    final void onInfoClicked(ActionEvent evt)
    {
        showJobPackageInfo();
    }

    final void onStopClicked(ActionEvent evt)
    {
    	stopJobPackage();
    }

    final void onRegexTesterClicked(ActionEvent evt)
    {
        RegExpTesterDialog.showDialog();
    }

    private void onNewEvent(ActionEvent evt)
    {
        requestNew();
    }

    final void onOpenClicked(ActionEvent evt)
    {
        requestOpen();
    }

    final void onNewRequested(ActionEvent evt)
    {
        requestNew();
    }

    final void onWindowCloseRequested(ActionEvent evt)
    {
        // Answer 4 to a prompt switches the close operation to DO_NOTHING_ON_CLOSE and keeps the
        // application running.
        handleWindowClosing(null);
        if (getDefaultCloseOperation() != JFrame.DO_NOTHING_ON_CLOSE)
        {
            exitApplication(null);
        }
    }

    /**
     * If saving the configuration throws, DBManager.disconnect is skipped. Either way the error is
     * logged, and the frame is still disposed and the JVM exits with status 0.
     */
    protected void exitApplication(WindowEvent evt)
    {
        try
        {
            saveConfiguration();
            
            DBManager.disconnect();
        } catch (Exception e)
        {
            log.error("Error saving configuration", e);
        }
        
        dispose();
        System.exit(0);
    }
    
    protected void saveConfiguration()
    {
        ConfigManager.save();
    }
    
    /**
     * Each request* method sends exactly one action with no parameters, so dispatchAction always
     * follows the action with updateState.
     */
    public void requestNew()
    {
        dispatchAction(ApplicationAction.NEW);
    }
    
    public void requestOpen()
    {
        dispatchAction(ApplicationAction.OPEN);
    }
    
    /**
     * No parameters are passed, so editJobPackage gets an empty array and hands null options to
     * the controller.
     */
    public void requestEdit()
    {
        dispatchAction(ApplicationAction.EDIT);
    }

    public void requestSave()
    {
        dispatchAction(ApplicationAction.SAVE);
    }
    
    public void requestSaveAs()
    {
        dispatchAction(ApplicationAction.SAVE_AS);
    }
    
    public void requestSaveAll()
    {
        dispatchAction(ApplicationAction.SAVE_ALL);
    }
    
    public void requestClose()
    {
        dispatchAction(ApplicationAction.CLOSE);
    }
    
    public void requestCloseAll()
    {
        dispatchAction(ApplicationAction.CLOSE_ALL);
    }
    
    /**
     * Does nothing when no tab is selected; otherwise only the selected panel is cleared.
     */
    public void clearSelected()
    {
        JobTabsPanel selectedPanel = getSelectedJobPackagePanel();
        if (selectedPanel == null)
        {
            return;
        }
        selectedPanel.clear();
    }
    
    /**
     * Reads the panel that onTabChanged last stored in FrameHolder, not the one
     * getSelectedJobPackagePanel would return. It returns without opening a dialog when that panel
     * has no serializable package.
     */
    public void showJobPackageInfo()
    {
        SerializableJobPackage sjp = FrameHolder.getPanel().getSerializableJobPackage();
        if (sjp == null) return;
        StatisticsDialog.showLastStatistics(this, sjp.getId());
    }

    /**
     * When the manager is not available, a dispatcher is already current: a paused one is resumed
     * and a running one is only logged. Otherwise the first job's save path is checked or created,
     * a dispatcher is created or reset for the selected tab's package, and the run starts.
     */
    public void startJobPackage()
    {
    	if (!DispatcherManager.getInstance().isAvailable())
    	{
    		DispatcherThread currentDispatcher = DispatcherManager.getInstance().getCurrentDispatcher();
    		if (currentDispatcher.isPaused())
    		{
    			currentDispatcher.unpause();
    		}
    		else
    		{
                log.error("[Internal App Error] Start button pushed when the dispatcher is already running.");
    		}
    		
    		return;
    	}
    	
    	JobTabsPanel panel = getSelectedJobPackagePanel();
    	
    	CrawlConfig cfg = null;
    	SerializableJobPackage jobPackage = null;
    	
    	// Nothing happens when there is no tab or the tab has no configuration.
    	if (panel != null && (cfg = panel.getJobPackage()) != null)
    	{
    		if ((jobPackage = cfg.getSerializableJobPackage()) == null)
    			return;
    		
    		boolean res = true;
    		// Requires at least one job, and the first job must be a DownloadJob, because only
    		// that job's save path is checked for all of them.
    		File path = ((DownloadJob)(jobPackage.getJobs().get(0))).getSavePath();
    		if (!path.exists())
    		{
                String question = "The \"" + path + "\" path does not exists.<br/>Create it?";
                // Any answer other than 0 from the confirm dialog counts as a refusal, so the path
                // is not created and the start is abandoned.
                if (ModalDialog.show(DialogType.CONFIRM, question, null) != 0)
                {
                    res = false;
                }
                else
                {
        			// mkdirs also creates any missing parent directories, and returns false if the
        			// path could not be created.
        			if (!path.mkdirs())
        			{
        				String msg = "Cannot create the \"" + path + "\" path.<br/>Please check "
        				        + AppInfo.getApplicationName() + " access rights.";

        				ModalDialog.show(DialogType.ERROR, msg, null);
        				
        				res = false;
        			}
    			}
    		}
    		
    		// The write check also runs on a directory that was just created, so a path that
    		// exists but cannot be written still stops the start.
    		if (res && !path.canWrite())
    		{
				String msg = "Cannot create the \"" + path + "\" path.<br/>Please check "
				        + AppInfo.getApplicationName() + " access rights.";
				
				ModalDialog.show(DialogType.ERROR, msg, null);
				
				res = false;
			}
    		
    		if (res == false)
    			return;
    		
			DispatcherThread dispatcher = (DispatcherThread) panel.getDispatcher();
			// A tab without a dispatcher gets a new one from the manager. A failure to create it
			// is logged and the start is abandoned, with no dialog shown.
			if (dispatcher == null)
			{
				try
				{
					dispatcher = DispatcherManager.getInstance().createDispatcher(jobPackage);
				}
				catch (Exception e)
				{
	                log.error("Cannot create Job Package dispatcher: " + e.getMessage());
	                return;
				}
			}
			else
			{
				try
				{
	                jobPackage.resetToState(1);

					// Both job lists are cleared, the one reached directly and the one behind
					// getDispatcher, before every job of the package is added back.
					dispatcher.getJobManager().getJobList().clear();
					
					dispatcher.getDispatcher().getJobManager().getJobList().clear();
					
					for (Job job : jobPackage.getJobs())
					{
						((UrlDownloadJob)job).setProgress(-1);
					    dispatcher.addJob(job);
					}
					
					// A dispatcher that is still running is stopped through the manager before
					// reset, so the reset never runs on a live run.
					if (dispatcher.isRunning())
					{
			            DispatcherManager.getInstance().stopDispatcher(dispatcher);
                    }
					
					dispatcher.reset();
				}
				catch (Exception e)
				{
	                log.error("Cannot create Job Package dispatcher: " + e.getMessage());
	                return;
				}
    		}
    		
    		// The panel is told to start before the manager starts the dispatcher.
    		panel.start();
            DispatcherManager.getInstance().startDispatcher(dispatcher);
    	}
    }

    /**
     * When the manager is available, no dispatcher is current, so there is nothing to pause and
     * the method logs and returns.
     */
    public void pauseJobPackage()
    {
    	if (DispatcherManager.getInstance().isAvailable())
    	{
            log.error("[Internal App Error] Pause button pushed when no running dispatcher detected.");
    		return;
    	}
    	
    	DispatcherThread currentThread = DispatcherManager.getInstance().getCurrentDispatcher();
    	if (currentThread.isPaused())
            log.error("[Internal App Error] Pause button pushed when dispatcher is already pause.");
    	currentThread.pause();
    }
    
    /**
     * Like pause, this returns early when no dispatcher is current. Otherwise the wait dialog is
     * shown before the manager is asked to stop the current dispatcher.
     */
    public void stopJobPackage()
    {
    	if (DispatcherManager.getInstance().isAvailable())
    	{
            log.error("[Internal App Error] Stop button pushed when no running dispatcher detected.");
    		return;
    	}
    	
    	DispatcherThread currentThread = DispatcherManager.getInstance().getCurrentDispatcher();
        WaitDialog.show("Job Package stops");
    	DispatcherManager.getInstance().stopDispatcher(currentThread);
    }

    /**
     * A null action returns without refreshing anything. Any other action, including one with no
     * matching branch such as APPLICATION_START, ends with updateState. Only EDIT uses
     * actionParameters.
     */
    public void dispatchAction(ApplicationAction action, Object ... actionParameters)
    {
        if (action == null)
        {
            return;
        }
        else if (ApplicationAction.NEW.equals(action))
        {
            doNew();
        }
        else if (ApplicationAction.OPEN.equals(action))
        {
            doOpen();
        }
        else if (ApplicationAction.EDIT.equals(action))
        {
        	editJobPackage(actionParameters);
        }
        else if (ApplicationAction.SAVE.equals(action))
        {
            doSave();
        }
        else if (ApplicationAction.SAVE_AS.equals(action))
        {
            doSaveAs();
        }
        else if (ApplicationAction.SAVE_ALL.equals(action))
        {
            doSaveAll();
        }
        else if (ApplicationAction.CLOSE.equals(action))
        {
            doClose();
        }
        else if (ApplicationAction.CLOSE_ALL.equals(action))
        {
            doCloseAll();
        }
        
        updateState(action);
    }

    /**
     * The order matters: updateControlsState runs after updateMenuState, so its editItem setting
     * wins. For example, with a tab selected while a dispatcher is current, updateMenuState
     * enables Edit and updateControlsState then disables it again.
     */
    private void updateState(final ApplicationAction action)
    {
        if (jobPackageTabs.getTabCount() > 0)
        {
            jobPackageTabs.setVisible(true);
            statusBar.setVisible(true);
        }
        else
        {
            jobPackageTabs.setVisible(false);
            statusBar.setVisible(false);
        }
        
        updateMenuState();
        updateToolBar();
        
        refreshStatusBar();
        
        updateControlsState();
    }
    
    public void doNew()
    {
        jobPackageController.createJobPackage(this);
    }
    
    public void doOpen()
    {
        jobPackageController.openJobPackage(this);
    }
    
    public void editJobPackage(Object [] actionParameters)
    {
    	JobPackageOptions options = null;
    	
    	// The instanceof test is already false for null, and any other first argument is ignored,
    	// which leaves the options null.
    	if (actionParameters != null && actionParameters.length > 0 && 
    		actionParameters[0] != null && actionParameters[0] instanceof JobPackageOptions)
    	{
    		options = (JobPackageOptions)actionParameters[0];
    	}
    	
        jobPackageController.editJobPackage(this, getJobPackageTabs(), options);
    }
    
    public void doSave()
    {
        // Save passes false where doSaveAs passes true; apart from that flag the two calls to
        // saveJobPackage are identical.
        jobPackageController.saveJobPackage(getJobPackageTabs(), false);
    }
    
    public void doSaveAs()
    {
        jobPackageController.saveJobPackage(getJobPackageTabs(), true);
    }

    public void doSaveAll()
    {
        jobPackageController.saveAllJobPackages(getJobPackageTabs());
    }

    public void doClose()
    {
        jobPackageController.closeJobPackage(getJobPackageTabs(), null);
    }
    
    public void doCloseAll()
    {
        jobPackageController.closeAllJobPackages(getJobPackageTabs(), null);
    }

    /**
     * With no selected tab, every file item except New and Open is disabled. With a tab selected,
     * its configuration must not be null, because isSaved is called on it.
     */
    public void updateMenuState()
    {
        JobTabsPanel component = getSelectedJobPackagePanel();
        if (component == null)
        {
            editItem.setEnabled(false);
            saveItem.setEnabled(false);
            saveAsItem.setEnabled(false);
            saveAllItem.setEnabled(false);
            closeItem.setEnabled(false);
            closeAllItem.setEnabled(false);
        }
        else
        {
            editItem.setEnabled(true);
            CrawlConfig config = component.getJobPackage();
            saveItem.setEnabled(!config.isSaved());
            // Save All depends on any tab having unsaved changes, while Save depends only on the
            // selected tab.
            saveAllItem.setEnabled(getJobPackageTabs().hasUnsavedJobs());
            
            saveAsItem.setEnabled(true);
            closeItem.setEnabled(true);
            closeAllItem.setEnabled(true);
        }
    }
    
    public void updateToolBar()
    {
        // The cast requires ToolBarFactory to return a MainToolBar.
        MainToolBar mainToolBar = (MainToolBar) toolBar;
        mainToolBar.updateSelectionState(getSelectedJobPackagePanel(), getJobPackageTabs());
    }

    /**
     * With no tab, all run items are disabled and the toolbar is given a null panel. Otherwise the
     * current dispatcher decides: none enables Start, Clear, Statistics and Edit; paused enables
     * Start and Stop; running enables Pause and Stop; any other state enables only Start.
     */
    final void updateControlsState()
    {
    	JobTabsPanel component = getSelectedJobPackagePanel(); 
    	if (component == null)
    	{
            startItem.setEnabled(false);
            pauseItem.setEnabled(false);
            stopItem.setEnabled(false);
            clearTablesItem.setEnabled(false);
            lastStatisticsItem.setEnabled(false);
            MainToolBar mainToolBar = (MainToolBar) toolBar;
            mainToolBar.updateRunState(component);
    		return;
    	}
    	
        boolean enableStart = false;
        boolean enablePause = false;
        boolean enableStop = false;
        boolean enableClearTables = false;
        boolean enablePropertyEdit = false;
        
    	// The state comes from the manager's single current dispatcher, not from the selected
    	// tab's own dispatcher, so every tab shows the same run state.
    	Dispatcher dispatcher = DispatcherManager.getInstance().getCurrentDispatcher();
		if (dispatcher == null)
        {
	        enableStart = true;
	        enablePause = false;
	        enableStop = false;
	        enableClearTables = true;
	        enablePropertyEdit = true;
        }
		else
		{
			if (dispatcher.isPaused())
			{
		        enableStart = true;
		        enablePause = false;
		        enableStop = true;
			}
			else
			if (dispatcher.isRunning())
			{
		        enableStart = false;
		        enablePause = true;
		        enableStop = true;
			}
			else
			{
		        enableStart = true;
		        enablePause = false;
		        enableStop = false;
			}
	        enableClearTables = false;
	        enablePropertyEdit = false;
		}
    	
        startItem.setEnabled(enableStart);
        pauseItem.setEnabled(enablePause);
        stopItem.setEnabled(enableStop);
        clearTablesItem.setEnabled(enableClearTables);
        // Last Statistics is enabled exactly when Clear All Tables is, so both are available only
        // when no dispatcher is current.
        lastStatisticsItem.setEnabled(enableClearTables);
        editItem.setEnabled(enablePropertyEdit);
        
        MainToolBar mainToolBar = (MainToolBar) toolBar;
        mainToolBar.updateRunState(component);
    }
    
    public void refreshStatusBar()
    {
        statusBar.refreshStatus();
    }

    /**
     * {@inheritDoc}
     * <br><br>Notify user for new updates.
     * 
     * @param object       Notify object. Only <code>CfuResponse</code> objects are handled.
     */
	@Override
	public void fireStatusChanged(Object object)
	{
        // Any object that is not a CfuResponse, including null, is ignored.
        if (!(object instanceof CfuResponse)) return;
        
        if (((CfuResponse)object).needsAnyUpdate())
		{
			NotificationManager.showNotification(NotificationPopups.getUpdatePopup());
		}
	}

    /**
     * Get the true available height from this frame. It reduces the toolbar
     * and status bar height from frame height.
         * 
     * @return Available height.
     */
    public int getAvailableHeight()
    {
        // For example, a 768 pixel tall frame with a 30 pixel toolbar and the 24 pixel status bar
        // gives 714.
        return getHeight() - toolBar.getHeight() - statusBar.getHeight();
    }
    
    /**
     * Notifies Component Listeners for a dispatcher state.
         * 
     * @param state        Dispatcher state.
     * @param dispatcher   Dispatcher.
     */
    final void notifyComponentListeners(RunState state, Dispatcher dispatcher)
    {
        // Each entry is cast to StateDispatcherListener, so adding an object of any other type
        // would make this call throw ClassCastException.
        Iterator iterator = componentListeners.iterator();
        
        while (iterator.hasNext())
        {
            StateDispatcherListener listener =
                        (StateDispatcherListener) iterator.next();

            listener.onStateDispatch(state, dispatcher);
        }
    }
    
    /**
     * Notifies Action Listeners for an Application Action.
         * 
     * @param action        Application action.
     */
    public void notifyActionListeners(ApplicationAction action)
    {
        Iterator iterator = actionListeners.iterator();
        
        while (iterator.hasNext())
        {
            ApplicationActionListener listener =
                        (ApplicationActionListener) iterator.next();

            // Each listener receives this frame together with the action. The order of calls
            // follows the HashSet's iteration order, not the order in which listeners were added.
            listener.onAction(action, this);
        }
    }

    public void notifyDispatcherListeners(Dispatcher dispatcher)
    {
        // The unchecked cast holds because addDispatcherListener only ever adds DispatcherListener
        // instances.
        for (DispatcherListener l : (Set<DispatcherListener>) dispatcherListeners)
        {
            l.onDispatcher(dispatcher);
        }
    }
    
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JMenuItem aboutItem;
    private javax.swing.JMenuItem newBatchItem;
    private javax.swing.JMenuItem checkUpdatesItem;
    private javax.swing.JMenuItem clearTablesItem;
    private javax.swing.JMenuItem closeAllItem;
    private javax.swing.JMenuItem closeItem;
    private javax.swing.JMenuItem helpItem;
    /**
     * Declared as JTabbedPane but always created as a JobTabbedPane, which getJobPackageTabs
     * relies on.
     */
    private javax.swing.JTabbedPane jobPackageTabs;
    private javax.swing.JMenuItem editItem;
    private javax.swing.JMenuItem exitItem;
    private javax.swing.JMenu fileMenu;
    private javax.swing.JMenu helpMenu;
    private javax.swing.JMenuItem historyItem;
    private javax.swing.JMenuItem licenseItem;
    private javax.swing.JMenuItem feedbackItem;
    private javax.swing.JPopupMenu.Separator fileSeparator;
    private javax.swing.JPopupMenu.Separator jobSeparator;
    private javax.swing.JToolBar auxToolBar;
    private javax.swing.JMenu jobMenu;
    private javax.swing.JMenuItem lastStatisticsItem;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JMenuItem newItem;
    private javax.swing.JMenuItem openItem;
    private javax.swing.JMenuItem pauseItem;
    private javax.swing.JMenuItem regexTesterItem;
    private javax.swing.JMenuItem saveAllItem;
    private javax.swing.JMenuItem saveAsItem;
    private javax.swing.JMenuItem saveItem;
    private javax.swing.JMenuItem startItem;
    private StatusPanel statusBar;
    private javax.swing.JMenuItem stopItem;
    /**
     * Declared as JToolBar but cast to MainToolBar by updateToolBar and updateControlsState.
     */
    private javax.swing.JToolBar toolBar;
    private javax.swing.JMenu utilitiesMenu;
    // End of variables declaration//GEN-END:variables

}

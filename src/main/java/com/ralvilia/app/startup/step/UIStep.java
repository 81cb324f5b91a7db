/*
 * Sets up the Swing look and feel, then the shared UI factories. The default skin, tabbed pane
 * defaults, global fonts and tooltip colours are all assigned before WebLookAndFeel.install is
 * called, inside one try block whose exceptions are discarded. UiSetup and the factories are then
 * initialised outside that block.
 */
package com.ralvilia.app.startup.step;

import com.alee.laf.WebLookAndFeel;
import com.alee.managers.style.StyleManager;
import com.alee.managers.tooltip.WebCustomTooltipStyle;
import com.ralvilia.app.skin.AppSkin;
import com.ralvilia.app.startup.StartupStep;
import com.ralvilia.app.ui.domponents.factories.FileChooserFactory;
import com.ralvilia.app.ui.domponents.factories.NotificationPopups;
import com.ralvilia.app.ui.domponents.factories.SharedSpinners;
import com.ralvilia.app.ui.domponents.factories.TreeFactory;
import com.ralvilia.app.ui.main.setup.UiSetup;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.UIManager;

public class UIStep extends StartupStep {
    
    public UIStep(String name) {
        super(name);
    }
    
    @Override
    public void run() {
        
        // Apply default set skin; failures are ignored
        try {

            StyleManager.setDefaultSkin(AppSkin.class
                    .getCanonicalName());

            
            // Tabbed pane content border insets are top 0, left 2, bottom 2 and right 3; the next
            // line turns off tab overlap in the UIManager defaults.
            UIManager.getDefaults().put("TabbedPane.contentBorderInsets",
                    new Insets(0,2,2,3));
            UIManager.getDefaults().put("TabbedPane.tabsOverlapBorder", false);
            
            // Four of these fonts are Arial 11 point with only the title bold; the menu font alone
            // is 12 point.
            WebLookAndFeel.globalControlFont = new Font("Arial", Font.PLAIN, 11);
            WebLookAndFeel.globalAcceleratorFont = new Font("Arial", Font.PLAIN, 11);
            WebLookAndFeel.globalTitleFont = new Font("Arial", Font.BOLD, 11);
            WebLookAndFeel.globalTextFont = new Font("Arial", Font.PLAIN, 11);
            WebLookAndFeel.globalMenuFont = new Font("Arial", Font.PLAIN, 12);
            
            // Top and bottom of the tooltip background use the same grey (102,102,102), with
            // transparency set to 0.7.
            WebCustomTooltipStyle.bottomBgColor = new Color(102,102,102);
            WebCustomTooltipStyle.topBgColor = new Color(102,102,102);
            WebCustomTooltipStyle.trasparency = 0.7f;
            WebLookAndFeel.install();
            
        } catch (Exception e) {
        }

        // Runs even when the look-and-feel block above threw, because that exception is caught and
        // ignored.
        UiSetup.init();
        
        // -----------------------------------------
        // Init UI Factories
        // -----------------------------------------
        FileChooserFactory.init();
        // The factories are initialised after UiSetup.init, one after another in this order.
        SharedSpinners.init();
        NotificationPopups.init();
        TreeFactory.init();
    }

}

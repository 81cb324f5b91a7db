package com.ralvilia.app.ui.main;

import com.ralvilia.app.ui.tabs.JobTabsPanel;

/**
 * Holds the single shared JobTabsPanel so other code can reach it through static calls.
 */
public class FrameHolder {
   private static FrameHolder instance = null;
   private JobTabsPanel panel = null;

   /**
    * Runs only once: calling init again keeps the existing holder and the panel it stores.
    */
   public static void init() {
      if (instance != null) {
         return;
      }
      instance = new FrameHolder();
   }

   /**
    * init must run first, otherwise instance is null and this throws NullPointerException.
    */
   public static void setPanel(JobTabsPanel panel) {
      instance.panel = panel;
   }

   /**
    * Returns null until setPanel has been called, and throws NullPointerException if init never
    * ran.
    */
   public static JobTabsPanel getPanel() {
      return instance.panel;
   }
}

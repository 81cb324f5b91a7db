package com.ralvilia.app.ui.main.settings;

import com.ralvilia.app.config.CrawlConfig;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * One page of the job package editor. loadSettings fills the widgets from a CrawlConfig,
 * collectErrors checks them and saveSettings writes them back. Values that are not held by a
 * single widget are kept under a SettingKey.
 */
public abstract class AbstractSettingsPanel extends JPanel {
   private static final long serialVersionUID = 1L;

   private final Map settings = new EnumMap(SettingKey.class);

   public abstract void loadSettings(CrawlConfig config);

   public abstract void saveSettings(CrawlConfig config);

   /**
    * Returns the error messages of the page's fields; an empty list means the page is valid.
    */
   public abstract List collectErrors();

   public void putSetting(SettingKey key, Object value) {
      this.settings.put(key, value);
   }

   /**
    * A key that was never put gives its default value.
    */
   public Object getSetting(SettingKey key) {
      return this.settings.containsKey(key) ? this.settings.get(key) : key.getDefaultValue();
   }
}

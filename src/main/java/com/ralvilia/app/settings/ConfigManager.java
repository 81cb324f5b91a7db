/*
 * Wraps the injector-provided ApplicationConfiguration behind static accessors keyed by Setting
 * labels, storing every value as a string. load must run before any other method, since they all
 * go through the single instance and fail while it is null. save also records the application id,
 * the version and the main window's state and size, so AppInfo and MainFrame must be initialised
 * when it is called.
 */
package com.ralvilia.app.settings;

import com.ralvilia.app.ui.main.MainFrame;

import com.dradavex.darcy.desktop.gui.InjectorHolder;

import de.phleisch.app.itsucks.configuration.ApplicationConfiguration;

import java.awt.Dimension;
import java.io.File;

import javax.swing.JFrame;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfigManager {

  private static ConfigManager instance = null;
  private static Log log = LogFactory.getLog(ConfigManager.class);

  private ApplicationConfiguration configuration = null;

  private ConfigManager() {
    configuration = InjectorHolder.getInjector().getInstance(ApplicationConfiguration.class);
    
    /* load existing configuration */
    configuration.getValue("");
  }
  
  protected ApplicationConfiguration getConfiguration() {
    return configuration;
  }
  
  public static void load() {
    // Repeated calls keep the first instance, so the configuration is read only once.
    if (instance != null) return;
    instance = new ConfigManager();
  }

  public static int getIntValue(Setting key) {
    String value = getStringValue(key);
    // A missing value and a non-numeric one both yield -1; for example, abc gives -1, the same as
    // a stored -1.
    if (value == null) return -1;
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  public static boolean getBooleanValue(Setting key) {
    String value = getStringValue(key);
    try {
      // Boolean.parseBoolean returns false for null or for any text other than true, ignoring
      // case, so a missing value reads as false.
      return Boolean.parseBoolean(value);
    } catch (Exception e) {
      return false;
    }
  }

  public static String getStringValue(Setting key) {
    return instance.getConfiguration().getValue(key.getLabel());
  }
  
  public static void setValue(Setting setting, Object object) {
    // String.valueOf stores every value as text; for example, Boolean true becomes true, 800
    // becomes 800, and a null object is stored as the text null.
    instance.getConfiguration().setValue(setting.getLabel(), String.valueOf(object));
  }

  public static File getUserDirectory() {
    return instance.getConfiguration().getUserDirectory();
  }
  
  public static File getGlobalWorkDirectory() {
    return instance.getConfiguration().getGlobalWorkDirectory();
  }

  public static void save() {
    /* write the basic stats to the config file */
    setValue(Setting.APPLICATION_TITLE, AppInfo.getApplicationId());
    setValue(Setting.APPLICATION_VERSION, AppInfo.getVersion());
    setValue(Setting.START_REMEMBER_SIZE, "true");

    /* write the maximised setting as well */
    setValue(Setting.START_IS_MAXIMIZED, (MainFrame.getInstance().getExtendedState() == JFrame.MAXIMIZED_BOTH));
    
    Dimension dim = MainFrame.getInstance().getBounds().getSize();
    // Width and height are truncated to int before being stored.
    setValue(Setting.START_WIDTH, (int) dim.getWidth());
    setValue(Setting.START_HEIGHT, (int) dim.getHeight());
    
    try {
      // A failure to write is only logged; callers are not told that the save failed.
      instance.getConfiguration().save();
    } catch (Exception e) {
      log.error("Cannot save " + AppInfo.getApplicationName() + " configuration file: " + e.getMessage());
    }
  }
}

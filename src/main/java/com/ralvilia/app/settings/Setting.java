/*
 * Maps each setting to the key label that ConfigManager uses to read and write it in the
 * configuration file. A label must stay unchanged for existing files to keep that setting's value.
 */
package com.ralvilia.app.settings;

/**
 * Keys of the application settings in the configuration file.
 */
public enum Setting {
  
  APPLICATION_TITLE("title", null),
  APPLICATION_VERSION("version", null),
  START_REMEMBER_SIZE("start.rmbrs", null),
  START_IS_MAXIMIZED("start.imax", null),
  START_WIDTH("start.wdth", null),
  START_HEIGHT("start.hgth", null),
  LAST_DIR("lastdir", null),
  ELAST_DIR("elastdir", null),
  EAF("eaf", null),
  EOP("eop", null);
  
  private String label = null;
  private Object defaultValue;
  
  private Setting(String label, Object defaultValue) {
    this.label = label;
  }
  
  public String getLabel() {
    return label;
  }
}

package com.ralvilia.app.ui.main.settings;

/**
 * Keys of the values a settings panel keeps between its widgets and the job package. Each key has
 * the value AbstractSettingsPanel.getSetting returns until one is put.
 */
public enum SettingKey {
   DO_NOT_LEAVE_DOMAIN(Boolean.FALSE),
   ALLOWED_HOST_NAMES(null),
   DONT_SAVE_ANYTHING(Boolean.FALSE);

   private final Object defaultValue;

   private SettingKey(Object defaultValue) {
      this.defaultValue = defaultValue;
   }

   public Object getDefaultValue() {
      return this.defaultValue;
   }
}

package com.ralvilia.app.ui.rules;

/**
 * Rows of the Simple Rules summary; the labels are the row names in the Configuration tab.
 */
enum SummaryField {
   MAX_DEPTH("Max Depth"),
   MAX_LINKS_NO("Max Links Number"),
   MAX_TIME_LIMIT("Time Limit"),
   USE_FILE_SIZE_FILTER("File Size Filter"),
   FILE_SIZE_FROM("File Size (from)"),
   FILE_SIZE_TO("File Size (to)"),
   CONTENT_LENGTH_NOT_AVAILABLE("'Content-Length' not available"),
   URL_PREFIX("URL Prefix"),
   HOST_NAME_FILTER("Host Name Filter"),
   SAVE_TO_DISK_FILTER("Save To Disk Filter");

   private final String label;

   private SummaryField(String label) {
      this.label = label;
   }

   public String getLabel() {
      return this.label;
   }
}

/*
 * Lists the URL table's columns with their model index, header label, preferred size and default
 * value. COLUMN_INDEX and COLUMN_ID share index 0. COLUMN_RESULTS has size 0, which
 * UrlDownloadTable treats as a hidden column.
 */
package com.ralvilia.app.ui.urllist;

public enum UrlTableColumn {
    COLUMN_INDEX(0, "#", 1, ""),
    COLUMN_ID(0, "ID", 1, ""),
    COLUMN_URL(1, "URL", 400, ""),
    COLUMN_STATE(2, "State", 10, ""),
    COLUMN_PROGRESS(3, "Progress", 10, ""),
    COLUMN_KILOBYTES(4, "Size", 10, ""),
    COLUMN_PRIORITY(5, "Priority", 10, ""),
    COLUMN_DEPTH(6, "Depth", 10, ""),
    COLUMN_STATUS_CODE(7, "Status Code", 10, ""),

    COLUMN_RESULTS(8, "", 0, "");

    private int index = -1;
    private String label = null;
    private int preferredSize = -1;
    private String defaultValue = null;

    private UrlTableColumn(int index, String label, int preferredSize, String defaultValue) {
        this.index = index;
        this.label = label;
        this.preferredSize = preferredSize;
        this.defaultValue = defaultValue;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    public int getPreferredSize() {
        return preferredSize;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Counts nine distinct indexes, 0 to 8, while the enum has ten constants.
     */
    public static int getSize() {
        return 9;
    }

    /**
     * Returns null outside 0 to 8. Otherwise it returns the first constant in declaration order
     * with that index, so 0 gives COLUMN_INDEX, never COLUMN_ID, and 8 gives COLUMN_RESULTS.
     */
    public static UrlTableColumn fromIndex(int columnIndex) {
        if (columnIndex <= -1 || columnIndex >= getSize()) {
            return null;
        }

        for (UrlTableColumn urlTableColumn : UrlTableColumn.values()) {
            if (columnIndex == urlTableColumn.getIndex()) {
                return urlTableColumn;
            }
        }
        
        return null;
    }
}

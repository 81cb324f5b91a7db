package com.ralvilia.app.ui.urllist;

public interface FilterListener {
    /**
     * Receives the property that changed together with the related filter.
     */
    public void onFilterChanged(FilterProperty property, TableFilter filter);
}

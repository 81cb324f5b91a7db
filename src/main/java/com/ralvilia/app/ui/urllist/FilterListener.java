package com.ralvilia.app.ui.urllist;

public interface FilterListener {
    /**
     * Receives the kind of change together with the criteria now applied.
     */
    public void onFilterChanged(FilterEventType type, FilterCriteria criteria);
}

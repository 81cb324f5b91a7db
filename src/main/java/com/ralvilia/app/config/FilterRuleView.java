package com.ralvilia.app.config;

import java.util.List;

/**
 * Views that display the rules and want to be notified implement this
 * interface.
 * 
 */
public interface FilterRuleView {

    /**
     * Add a new rule to this view.
     * 
     * @param rule
     */
    void addRule(CrawlConfig rule);

    /**
     * Remove a rule from this view.
     * 
     * @param rule
     */
    void removeRule(CrawlConfig rule);

    /**
     * Returns a list of all filter rules that this view wants to receive.
     * 
     * @return
     */
    List getRules();

    /**
     * Show the view window of this component.
     */
    void show();
}

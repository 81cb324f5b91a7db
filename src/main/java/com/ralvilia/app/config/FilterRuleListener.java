package com.ralvilia.app.config;

import de.phleisch.app.itsucks.filter.download.impl.RegExpJobFilter.RegExpFilterRule;

/**
 * Receives the exact RegExpFilterRule that was added to or removed from the configuration.
 */
public interface FilterRuleListener {

    /**
     * Called if a rule was added to the configuration
     * 
     * @param rule
     */
    void onRuleAdded(RegExpFilterRule rule);

    /**
     * Called if a rule was removed from the configuration
     * 
     * @param rule
     *            The removed rule
     */
    void onRuleRemoved(RegExpFilterRule rule);

}

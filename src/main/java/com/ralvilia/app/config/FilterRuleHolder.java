/*
 * Declares an empty public interface with no members.
 */
package com.ralvilia.app.config;

public interface FilterRuleHolder {

    
}

/*
 * Declares an empty public class with no members.
 */
package com.ralvilia.app.config;

public class FilterRuleRegistry {

    
}

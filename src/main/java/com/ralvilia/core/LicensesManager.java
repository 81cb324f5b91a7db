package com.ralvilia.core;

/**
 * Tells whether the Help > License item is needed. Neither the application nor its plugin API
 * holds anything licensed, so it never is.
 */
public class LicensesManager {

    public LicensesManager() {
    }

    public boolean isNeeded() {
        return false;
    }
}

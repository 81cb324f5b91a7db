/*
 * Declares a single no-argument refresh method for implementors to provide.
 */
package com.ralvilia.app.ui.domponents;

public interface Refreshable {
    public void refresh ();
}

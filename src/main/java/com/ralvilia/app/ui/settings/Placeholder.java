/*
 * Declares an empty public class in the settings user-interface package.
 */
package com.ralvilia.app.ui.settings;

public class Placeholder {
}

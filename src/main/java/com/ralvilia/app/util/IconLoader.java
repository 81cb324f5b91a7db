package com.ralvilia.app.util;

/**
 * The application icon service under the util package name; every member is inherited from
 * {@link com.ralvilia.app.resources.IconLoader}.
 */
public class IconLoader extends com.ralvilia.app.resources.IconLoader {
}

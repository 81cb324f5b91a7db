package com.ralvilia.app.icons;

/**
 * The application icon service under the icons package name; every member is inherited from
 * {@link com.ralvilia.app.resources.IconLoader}.
 */
public class IconLoader extends com.ralvilia.app.resources.IconLoader {
}

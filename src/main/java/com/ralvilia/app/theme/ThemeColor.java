package com.ralvilia.app.theme;

import com.ralvilia.app.resources.ColorKey;

/**
 * The application colour keys under the theme name; the constants are inherited from
 * {@link ColorKey}.
 */
public class ThemeColor extends ColorKey {

	private ThemeColor() {
		super(0, 0, 0);
	}
}

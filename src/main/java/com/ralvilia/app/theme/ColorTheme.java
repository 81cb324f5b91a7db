package com.ralvilia.app.theme;

import com.ralvilia.app.resources.ColorKey;
import com.ralvilia.app.resources.IconLoader;

import java.awt.Color;

/**
 * Colours of the application theme, served by the {@link IconLoader} colour table.
 */
public class ColorTheme {

	private ColorTheme() {
	}

	/**
	 * Gets a theme colour. The parameter is the base key type because the {@link ThemeColor}
	 * constants are inherited from it.
	 *
	 * @param color colour key, e.g. {@code ThemeColor.TABLE_ROW}
	 * @return the colour, never null
	 */
	public static Color getColor(ColorKey color) {
		return IconLoader.getColor(color);
	}
}

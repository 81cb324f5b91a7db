package com.ralvilia.app.resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keys of the application colours. Each key holds its RGB value; the {@link IconLoader} builds
 * the colour table from them.
 */
public class ColorKey {

	/** Every key in declaration order; filled by the constructor, so it is declared first. */
	private static final List<ColorKey> KEYS = new ArrayList<ColorKey>();

	public static final ColorKey TABLE_ROW = new ColorKey(255, 255, 255);
	public static final ColorKey TABLE_ROW_ALT = new ColorKey(242, 245, 249);
	public static final ColorKey TABLE_HEADER_BACKGROUND = new ColorKey(230, 230, 230);
	public static final ColorKey DARCY_OFFICIAL_RED = new ColorKey(204, 0, 0);
	public static final ColorKey DARCY_OFFICIAL_GREEN = new ColorKey(99, 198, 174);

	private final int rgb;

	private ColorKey(int red, int green, int blue) {
		this.rgb = (red << 16) | (green << 8) | blue;
		KEYS.add(this);
	}

	/**
	 * Gets the RGB value of the colour, 0xRRGGBB.
	 */
	int getRgb() {
		return rgb;
	}

	/**
	 * All keys, in declaration order.
	 */
	static List<ColorKey> keys() {
		return Collections.unmodifiableList(KEYS);
	}
}

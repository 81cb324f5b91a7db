package com.ralvilia.app.util;

/**
 * The application colour keys under the util package name; the constants are inherited from
 * {@link com.ralvilia.app.resources.ColorKey}.
 */
public class ColorKey extends com.ralvilia.app.resources.ColorKey {

	private ColorKey() {
		super(0, 0, 0);
	}
}

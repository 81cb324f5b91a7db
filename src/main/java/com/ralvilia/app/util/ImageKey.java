package com.ralvilia.app.util;

/**
 * The application image keys under the util package name; the constants are inherited from
 * {@link com.ralvilia.app.resources.ImageKey}.
 */
public class ImageKey extends com.ralvilia.app.resources.ImageKey {

	private ImageKey() {
		super(null);
	}
}

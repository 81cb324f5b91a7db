package com.ralvilia.app.icons;

/**
 * The application image keys under the icons package name; the constants are inherited from
 * {@link com.ralvilia.app.resources.ImageKey}.
 */
public class ImageKey extends com.ralvilia.app.resources.ImageKey {

	private ImageKey() {
		super(null);
	}
}

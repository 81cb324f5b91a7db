package com.ralvilia.app.util;

import com.ralvilia.app.resources.ImageKey;

/**
 * Images loaded through {@link ImageLoader}; each type is backed by an image key.
 */
public enum IconType {

	/** Magnifier shown in the URL search field. */
	SEARCH_FIELD_ICON(ImageKey.SEARCH_FIELD);

	private final ImageKey key;

	private IconType(ImageKey key) {
		this.key = key;
	}

	public ImageKey getKey() {
		return key;
	}
}

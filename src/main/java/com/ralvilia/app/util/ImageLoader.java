package com.ralvilia.app.util;

import com.ralvilia.app.resources.IconLoader;

import javax.swing.ImageIcon;

/**
 * Loads the images of the {@link IconType}s.
 */
public class ImageLoader {

	private ImageLoader() {
	}

	/**
	 * Gets the image of a type from the {@link IconLoader} cache.
	 *
	 * @param type image type
	 * @return the image, never null
	 */
	public static ImageIcon loadImage(IconType type) {
		return IconLoader.getIcon(type.getKey());
	}
}

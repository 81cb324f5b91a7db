package com.ralvilia.app.resources;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Image conversion helpers.
 */
public class ImageLoader {

	protected ImageLoader() {
	}

	/**
	 * Gives the image as a BufferedImage: the image itself when it already is one, otherwise a
	 * translucent copy of it.
	 *
	 * @param image the image
	 * @return the buffered image
	 */
	public static BufferedImage toBufferedImage(Image image) {
		if (image instanceof BufferedImage) {
			return (BufferedImage) image;
		}
		// ImageIcon waits until the image is loaded, so its size is known.
		Image loaded = new ImageIcon(image).getImage();
		BufferedImage buffered = new BufferedImage(loaded.getWidth(null), loaded.getHeight(null),
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = buffered.createGraphics();
		g.drawImage(loaded, 0, 0, null);
		g.dispose();
		return buffered;
	}
}

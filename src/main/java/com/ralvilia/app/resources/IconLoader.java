package com.ralvilia.app.resources;

import com.ralvilia.app.settings.AppInfo;

import java.awt.Color;
import java.awt.Image;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads and caches the application images, icons and colours. All members are static; a key
 * that was not loaded at startup is loaded on first use.
 */
public class IconLoader {

	private static final Log log = LogFactory.getLog(IconLoader.class);

	private static final String NOT_AVAILABLE_TEXT = "N/A";

	private static final Map<ImageKey, Image> images = new HashMap<ImageKey, Image>();
	private static final Map<ImageKey, ImageIcon> icons = new HashMap<ImageKey, ImageIcon>();
	private static final Map<ColorKey, Color> colors = new HashMap<ColorKey, Color>();

	protected IconLoader() {
	}

	/**
	 * Loads every image key into the cache.
	 */
	public static synchronized void loadIcons() {
		for (ImageKey key : ImageKey.keys()) {
			getImage(key);
		}
		log.info("Loaded " + images.size() + " images.");
	}

	/**
	 * Builds the colour table.
	 */
	public static synchronized void initColors() {
		for (ColorKey key : ColorKey.keys()) {
			colors.put(key, new Color(key.getRgb()));
		}
	}

	/**
	 * Registers an icon for every image loaded by {@link #loadIcons()}.
	 */
	public static synchronized void registerIcons() {
		for (Map.Entry<ImageKey, Image> entry : images.entrySet()) {
			if (!icons.containsKey(entry.getKey())) {
				icons.put(entry.getKey(), new ImageIcon(entry.getValue()));
			}
		}
	}

	/**
	 * Gets the image of a key.
	 *
	 * @param key image key
	 * @return the image, never null
	 * @throws IllegalStateException when the image resource is missing or unreadable
	 */
	public static synchronized Image getImage(ImageKey key) {
		Image image = images.get(key);
		if (image == null) {
			URL url = IconLoader.class.getResource(key.getPath());
			if (url == null) {
				throw new IllegalStateException("Missing image resource " + key.getPath());
			}
			try {
				image = ImageIO.read(url);
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read image " + key.getPath(), e);
			}
			if (image == null) {
				throw new IllegalStateException("Unknown image format " + key.getPath());
			}
			images.put(key, image);
		}
		return image;
	}

	/**
	 * Same as {@link #getImage(ImageKey)}.
	 */
	public static Image load(ImageKey key) {
		return getImage(key);
	}

	/**
	 * Gets the icon of a key.
	 *
	 * @param key image key
	 * @return the icon, never null
	 */
	public static synchronized ImageIcon getIcon(ImageKey key) {
		ImageIcon icon = icons.get(key);
		if (icon == null) {
			icon = new ImageIcon(getImage(key));
			icons.put(key, icon);
		}
		return icon;
	}

	/**
	 * Same as {@link #getIcon(ImageKey)}.
	 */
	public static Icon loadIcon(ImageKey key) {
		return getIcon(key);
	}

	/**
	 * Gets the colour of a key.
	 *
	 * @param key colour key
	 * @return the colour, never null
	 */
	public static synchronized Color getColor(ColorKey key) {
		if (colors.isEmpty()) {
			initColors();
		}
		return colors.get(key);
	}

	/**
	 * Text shown where a value is not available.
	 */
	public static String getNotAvailableText() {
		return NOT_AVAILABLE_TEXT;
	}

	/**
	 * Address of the page where users send feedback: the application website.
	 */
	public static String getFeedbackUrl() {
		AppInfo.getInstance();
		return String.valueOf(AppInfo.getWebsite());
	}
}

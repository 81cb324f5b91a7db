/*
 * Declares the application images as static constants, each naming a PNG on the classpath.
 * Creating a key appends it to a shared static list that keys() exposes. IconLoader.loadIcons
 * walks that list and calls getImage for each key, so every declared resource is read and cached
 * at startup. A missing or unreadable file stops that loading with IllegalStateException. Keys
 * compare by identity, which the HashMap caches in IconLoader rely on.
 */
package com.ralvilia.app.resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keys of the application images. Each key names a classpath resource; the
 * {@link IconLoader} loads and caches the image behind it.
 */
public class ImageKey {

	/** Every key in declaration order; filled by the constructor, so it is declared first. */
	private static final List<ImageKey> KEYS = new ArrayList<ImageKey>();

	/**
	 * Constants are built in declaration order during class initialization, so this is the order
	 * of keys() and of loading in IconLoader.loadIcons.
	 */
	public static final ImageKey APP_ICON = new ImageKey("/images/app_icon.png");
	public static final ImageKey ABOUT_LOGO = new ImageKey("/images/about_logo.png");
	public static final ImageKey DIALOG_HEADER_LOGO = new ImageKey("/images/dialog_header_logo.png");
	public static final ImageKey HELP = new ImageKey("/images/help.png");
	public static final ImageKey TABLE_CLEAR = new ImageKey("/images/table_clear.png");
	public static final ImageKey CANCEL = new ImageKey("/images/cancel.png");
	public static final ImageKey OK = new ImageKey("/images/ok.png");
	public static final ImageKey WARNING = new ImageKey("/images/warning.png");
	public static final ImageKey SMALL_ERROR = new ImageKey("/images/small_error.png");
	public static final ImageKey EDITOR_TREE_ROOT = new ImageKey("/images/editor_tree_root.png");
	public static final ImageKey NAVIGATION_PREV = new ImageKey("/images/navigation_prev.png");
	public static final ImageKey NAVIGATION_NEXT = new ImageKey("/images/navigation_next.png");
	public static final ImageKey MESSAGE_INFO = new ImageKey("/images/message_info.png");
	public static final ImageKey MESSAGE_WARNING = new ImageKey("/images/message_warning.png");
	public static final ImageKey MESSAGE_QUESTION = new ImageKey("/images/message_question.png");
	public static final ImageKey MESSAGE_ERROR = new ImageKey("/images/message_error.png");
	public static final ImageKey MISC_OPERATION_SUCCESS_ICON = new ImageKey("/images/misc_operation_success.png");
	public static final ImageKey MISC_OPERATION_FAILED_ICON = new ImageKey("/images/misc_operation_failed.png");
	public static final ImageKey CHART_LINE_SMALL = new ImageKey("/images/chart_line_small.png");
	public static final ImageKey TAB_CLOSE_TAB_ICON = new ImageKey("/images/tab_close.png");
	public static final ImageKey SEARCH_FIELD = new ImageKey("/images/search_field.png");

	/**
	 * Toolbar images sit in a subfolder; the leading slash makes each path absolute from the
	 * classpath root rather than relative to this package.
	 */
	public static final ImageKey TOOLBAR_NEW = new ImageKey("/images/toolbar/new.png");
	public static final ImageKey TOOLBAR_NEW_BATCH = new ImageKey("/images/toolbar/new_batch.png");
	public static final ImageKey TOOLBAR_OPEN = new ImageKey("/images/toolbar/open.png");
	public static final ImageKey TOOLBAR_EDIT = new ImageKey("/images/toolbar/edit.png");
	public static final ImageKey TOOLBAR_SAVE = new ImageKey("/images/toolbar/save.png");
	public static final ImageKey TOOLBAR_SAVE_ALL = new ImageKey("/images/toolbar/save_all.png");
	public static final ImageKey TOOLBAR_START = new ImageKey("/images/toolbar/start.png");
	public static final ImageKey TOOLBAR_PAUSE = new ImageKey("/images/toolbar/pause.png");
	public static final ImageKey TOOLBAR_STOP = new ImageKey("/images/toolbar/stop.png");
	public static final ImageKey TOOLBAR_STATISTICS = new ImageKey("/images/toolbar/statistics.png");
	public static final ImageKey TOOLBAR_CFU = new ImageKey("/images/toolbar/cfu.png");

	private final String path;

	/**
	 * Protected so subclasses can add keys. Each new instance gets its own list entry and its own
	 * cache slot, even when it reuses a path, because equality is by identity.
	 */
	protected ImageKey(String path) {
		this.path = path;
		KEYS.add(this);
	}

	/**
	 * Gets the classpath resource of the image.
	 *
	 * @return absolute resource path, e.g. "/images/ok.png"
	 */
	public String getPath() {
		return path;
	}

	/**
	 * All keys, in declaration order.
	 */
	static List<ImageKey> keys() {
		// A read-only view rather than a copy, so keys created later, such as subclass instances,
		// still appear, while callers cannot add or remove entries.
		return Collections.unmodifiableList(KEYS);
	}

	@Override
	public String toString() {
		// Prints as its resource path, the same value getPath returns.
		return path;
	}
}

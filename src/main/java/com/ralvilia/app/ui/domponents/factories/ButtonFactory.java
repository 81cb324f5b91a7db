package com.ralvilia.app.ui.domponents.factories;

import com.alee.laf.button.WebButton;
import com.alee.laf.button.WebToggleButton;
import com.alee.managers.language.data.TooltipWay;
import com.ralvilia.app.resources.IconLoader;
import com.ralvilia.app.resources.ImageKey;
import com.ralvilia.app.ui.common.help.HelpLinker;
import com.ralvilia.app.ui.common.help.HelpTopic;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JToggleButton;

public class ButtonFactory {
    public static final int BUTTON_WIDTH = 75;
    public static final int BUTTON_HEIGHT = 25;
    public static final int TOGGLE_WIDTH = 30;

    /**
     * Create a standard button with (65, 25) dimensions
     *
     * @param name Button text
     * @return Constructed button
     */
    public static JButton createSmallButton(String name) {
        // Width 65 is a literal here, not derived from BUTTON_WIDTH.
        return createWebButton(name, 65, BUTTON_HEIGHT);
    }

    /**
     * Create a standard button with (75, 25) dimensions
     *
     * @param name Button text
     * @return Constructed button
     */
    public static JButton createButton(String name) {
        return createWebButton(name, BUTTON_WIDTH, BUTTON_HEIGHT);
    }

    /**
     * Creates a button that closes the given dialog when clicked.
     *
     * @param parent Dialog to dispose
     * @param name Button text
     * @return The created button
     */
    public static JButton createButton(final JDialog parent, String name) {
        JButton button = createButton(name);
        button.addActionListener(new DisposeListener(parent));
        return button;
    }

    /**
     * Construct a Help button which opens the linked
     * HelpTopic on click.
     *
     * @param topic Topic to go to on click
     * @return The Help button
     */
    public static JButton createHelpButton(HelpTopic topic) {
        JButton button = ButtonFactory.createButton("Help");
        // A null topic fails here on getName(). The text is wrapped in html tags by
        // setHtmlTooltip.
        TooltipHelper.setHtmlTooltip(button, "Display more info on <b>" + topic.getName() + "</b>.", TooltipWay.up);
        HelpLinker.link(button, topic);

        return button;
    }

    /**
     * Creates a standard 'cancel' button with an ActionListener
     * which automatically disposes of 'parent'.
     * Uses (75,25) dimensions.
     *
     * @param parent The dialog to dispose
     * @return The created button
     */
    public static JButton createCancelButton(final JDialog parent) {
        return createCancelButton(parent, "Cancel");
    }

    /**
     * See {@link #createCancelButton(javax.swing.JDialog)}
     *
     * @param parent Dialog to dispose
     * @param name Button text
     * @return Created cancel button
     */
    public static JButton createCancelButton(final JDialog parent, String name) {
        JButton cancel = createButton(name);
        // This overload does not wrap the text, so the html tags are written here.
        TooltipHelper.setTooltip(cancel, "<html>Cancel the current action and close this dialog..</html>", TooltipWay.up);
        cancel.addActionListener(new DisposeListener(parent));

        return cancel;
    }

    /**
     * Creates a WebButton with no image and (Width,Height) dimensions
     *
     * @return The created button
     */
    public static JButton createWebButton(String name, int width, int height) {
        final WebButton button = new WebButton();
        button.setText(name);

        // Setting minimum, maximum and preferred to the same size keeps layouts from stretching or
        // shrinking the button.
        Dimension size = new Dimension(width, height);
        button.setMaximumSize(size);
        button.setMinimumSize(size);
        button.setPreferredSize(size);

        return button;
    }

    public static JButton createHelpIconButton() {
        ImageIcon icon = null;

        // Any load failure leaves icon null, so createIconButton substitutes the bundled help
        // image.
        try {
            icon = IconLoader.getIcon(ImageKey.HELP);
        } catch (Exception ex) {
            // falls back to the default icon
        }

        return createIconButton(icon, true);
    }

    /**
     * Constructs a button without rounded corners that uses the
     * table-clear image
     *
     * @return The new button.
     */
    public static JButton createTableClearButton() {
        ImageIcon clear = null;

        // On failure this falls back to the help image, not a clear image.
        try {
            clear = IconLoader.getIcon(ImageKey.TABLE_CLEAR);
        } catch (Exception ex) {
            // falls back to the default icon
        }

        return createIconButton(clear);
    }

    /**
     * Constructs a 'round-corner-less' button with the (X)
     * or cancel image.
     *
     * @return The new cancel button.
     */
    public static JButton createCancelIconButton() {
        // There is no fallback catch here, so a load exception reaches the caller.
        return createIconButton(IconLoader.getIcon(ImageKey.CANCEL));
    }

    /**
     * Constructs a button with a predefined image.
     *
     * @param key
     * @return The new JButton.
     */
    public static JButton createIconButton(ImageKey key) {
        return createIconButton(IconLoader.getIcon(key));
    }

    /**
     * Constructs a button with the loaded image
     *
     * @param image The image icon
     * @return The new JButton.
     */
    public static JButton createIconButton(Icon image) {
        return createIconButton(image, false);
    }

    /**
     * Constructs a button with a small icon, optionally with rounded corners.
     * A null image falls back to the help icon.
     *
     * @param image The icon
     * @param rounded Whether to round the corners
     * @return The new JButton.
     */
    public static JButton createIconButton(Icon image, boolean rounded) {
        // Null input is replaced by the classpath image "/help-icon.png"; getResource returns null
        // when that resource is absent.
        Icon help = image;

        if (help == null) {
            help = new ImageIcon(ButtonFactory.class.getResource("/help-icon.png"));
        }

        final WebButton button = new WebButton(help);
        button.setRolloverDecoratedOnly(true);
        button.setDrawFocus(false);

        if (rounded) {
            // Rounded icon buttons use radius 12, while coloured text buttons use 10.
            button.setRound(12);
        }

        return button;
    }

    /**
     * Creates a button with the specified text written in the specified
     * color and rounded corners.
     */
    public static JButton createColoredButton(String name, Color foreColor) {
        final WebButton button = new WebButton(name);
        button.setForeground(foreColor);
        button.setRolloverDecoratedOnly(true);
        button.setDrawFocus(false);

        button.setRound(10);

        return button;
    }

    public static JToggleButton createToggleButton() {
        final WebToggleButton toggle = new WebToggleButton();
        // Only the width is preset; the height is left to the look and feel.
        toggle.setPreferredWidth(TOGGLE_WIDTH);

        return toggle;
    }

}

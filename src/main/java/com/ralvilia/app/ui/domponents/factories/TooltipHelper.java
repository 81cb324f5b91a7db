package com.ralvilia.app.ui.domponents.factories;

import com.alee.managers.language.data.TooltipWay;
import com.alee.managers.tooltip.TooltipManager;

import java.awt.Component;

public class TooltipHelper {
    /**
     * This field is public and not final, so a change affects later calls of setHtmlTooltip and
     * setDelayedTooltip.
     */
    public static int DEFAULT_DELAY = 700;

    /**
     * Sets an HTML-wrapped tooltip shown below comp.
     *
     * @see #setHtmlTooltip(java.awt.Component, java.lang.String, com.alee.managers.language.data.TooltipWay)
     *
     * @param comp
     * @param text
     */
    public static void setTooltip(Component comp, String text) {
        // Unlike the three-argument setTooltip, this wraps the text in html tags.
        setHtmlTooltip(comp, text, TooltipWay.down);
    }

    /**
     * Sets the tooltip of comp to text wrapped in HTML tags.
     *
     * @param comp
     * @param text
     * @param way
     */
    public static void setHtmlTooltip(Component comp, String text, TooltipWay way) {
        setTooltip(comp, "<html>" + text + "</html>", way, DEFAULT_DELAY);
    }

    /**
     * Sets the tooltip of comp to text, shown below with the default delay.
     *
     * @param comp
     * @param text
     */
    public static void setDelayedTooltip(Component comp, String text) {
        // The text is passed unwrapped, so callers supply their own html tags if they need them.
        setTooltip(comp, text, TooltipWay.down, DEFAULT_DELAY);
    }

    /**
     * Set the the tooltip for element to tip.
     *
     * @param element Element to set on
     * @param tip Text to set
     * @param way Direction
     */
    public static void setTooltip(Component element, String tip, TooltipWay way) {
        // This uses a literal 700 rather than DEFAULT_DELAY, so changing DEFAULT_DELAY has no
        // effect here.
        setTooltip(element, tip, way, 700);
    }

    /**
     * Set the the tooltip for element to tip.
     *
     * @param element Element to set on
     * @param tip Text to set
     * @param way Direction
     * @param delay Set the delay to this
     */
    public static void setTooltip(Component element, String tip, TooltipWay way, int delay) {
        TooltipManager.setTooltip(element, tip, way, delay);
    }
}

/*
 * Thin WebScrollPane subclass that wraps the given component as its view.
 */
package com.ralvilia.app.ui.domponents;

import com.alee.laf.scroll.WebScrollPane;

import java.awt.Component;

public class ScrollPane extends WebScrollPane {

    public ScrollPane(Component comp) {
        super(comp);
    }

}

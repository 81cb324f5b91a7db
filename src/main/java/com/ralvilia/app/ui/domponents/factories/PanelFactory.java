/*
 * Creates decorated rounded WebPanels, with an optional title drawn by a titled-border painter.
 */
package com.ralvilia.app.ui.domponents.factories;

import com.alee.extended.painter.TitledBorderPainter;
import com.alee.global.StyleConstants;
import com.alee.laf.panel.WebPanel;

import javax.swing.JPanel;

public class PanelFactory {

    public static JPanel createPanel() {
        return createPanel(null);
    }

    public static JPanel createPanel(String title) {
        WebPanel p = new WebPanel();
        // Decoration is switched on, which lets the large round corner setting take effect.
        p.setUndecorated(false);
        p.setRound(StyleConstants.largeRound);

        // A null title, as passed by the no-argument overload, keeps the default painter.
        if (title != null) {
            TitledBorderPainter tbp = new TitledBorderPainter(title);
            tbp.setTitleOffset(5);
            p.setPainter(tbp);
        }

        return p;
    }
}

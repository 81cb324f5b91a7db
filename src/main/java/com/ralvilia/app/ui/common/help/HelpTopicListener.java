package com.ralvilia.app.ui.common.help;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Opens its help topic; the window of the event source becomes the help window's owner.
 */
class HelpTopicListener implements ActionListener {

    final HelpTopic topic;

    HelpTopicListener(HelpTopic topic) {
        this.topic = topic;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Window window = null;
        if (e.getSource() instanceof Component) {
            window = SwingUtilities.getWindowAncestor((Component) e.getSource());
        }
        HelpLinker.showTopic(topic, window);
    }
}

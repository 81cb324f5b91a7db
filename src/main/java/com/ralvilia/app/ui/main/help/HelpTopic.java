package com.ralvilia.app.ui.main.help;

/**
 * Help topics of the main window's utilities; each stands for the topic of the same name in
 * com.ralvilia.app.ui.common.help.HelpTopic.
 */
public enum HelpTopic {
    UTILITIES_JP_HISTORY(com.ralvilia.app.ui.common.help.HelpTopic.UTILITIES_JP_HISTORY);

    private final com.ralvilia.app.ui.common.help.HelpTopic topic;

    private HelpTopic(com.ralvilia.app.ui.common.help.HelpTopic topic) {
        this.topic = topic;
    }

    com.ralvilia.app.ui.common.help.HelpTopic getTopic() {
        return topic;
    }
}

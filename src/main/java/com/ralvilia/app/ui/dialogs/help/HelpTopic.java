package com.ralvilia.app.ui.dialogs.help;

/**
 * Help topics of the dialogs; each stands for the topic of the same name in
 * com.ralvilia.app.ui.common.help.HelpTopic.
 */
public enum HelpTopic {
    UTILITIES_REG_EXP_EDITOR(com.ralvilia.app.ui.common.help.HelpTopic.UTILITIES_REG_EXP_EDITOR),
    UTILITIES_JP_STATISTICS(com.ralvilia.app.ui.common.help.HelpTopic.UTILITIES_JP_STATISTICS),
    CHECK_FOR_UPDATES(com.ralvilia.app.ui.common.help.HelpTopic.CHECK_FOR_UPDATES);

    private final com.ralvilia.app.ui.common.help.HelpTopic topic;

    private HelpTopic(com.ralvilia.app.ui.common.help.HelpTopic topic) {
        this.topic = topic;
    }

    com.ralvilia.app.ui.common.help.HelpTopic getTopic() {
        return topic;
    }

    public String getName() {
        return topic.getName();
    }
}

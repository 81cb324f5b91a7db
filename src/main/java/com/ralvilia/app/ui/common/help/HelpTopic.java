package com.ralvilia.app.ui.common.help;

/**
 * Topics of the help set. Each constant names a map id of help/map.jhm.
 */
public enum HelpTopic {
    OVERVIEW("overview", "Overview"),
    JOB_PACKAGE_EDIT_SIMPLE_RULES("jobpackage.rules", "Job Package Rules"),
    JOB_PACKAGE_URL_INFO("jobpackage.urlinfo", "URL Properties"),
    UTILITIES_REG_EXP_EDITOR("utilities.regexp", "Regular Expression Editor"),
    UTILITIES_JP_STATISTICS("utilities.statistics", "Job Package Statistics"),
    UTILITIES_JP_HISTORY("utilities.history", "Job Package History"),
    CHECK_FOR_UPDATES("checkupdates", "Check for Updates");

    private final String id;
    private final String name;

    private HelpTopic(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * @return the map id of the topic in the help set
     */
    public String getId() {
        return id;
    }

    /**
     * @return the title of the topic shown to the user
     */
    public String getName() {
        return name;
    }
}

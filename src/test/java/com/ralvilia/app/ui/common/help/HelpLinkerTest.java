package com.ralvilia.app.ui.common.help;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvilia.app.ui.domponents.factories.ButtonFactory;

import java.io.InputStream;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Help buttons open their topic's page of the help set loaded at startup. */
class HelpLinkerTest {

    @BeforeAll
    static void load() throws Exception {
        HelpLinker.init();
    }

    @AfterAll
    static void hide() throws Exception {
        SwingUtilities.invokeAndWait(() -> HelpLinker.broker.setDisplayed(false));
    }

    @Test
    void eachTopicOpensItsPage() throws Exception {
        for (HelpTopic topic : HelpTopic.values()) {
            JButton button = new JButton("Help");
            HelpLinker.linkHelp(button, topic);
            SwingUtilities.invokeAndWait(button::doClick);
            assertShows(topic);
        }
    }

    @Test
    void dialogHelpButtonOpensDialogTopic() throws Exception {
        JButton button = ButtonFactory.createHelpButton(HelpTopic.CHECK_FOR_UPDATES);
        SwingUtilities.invokeAndWait(button::doClick);
        assertShows(HelpTopic.CHECK_FOR_UPDATES);
    }

    private static void assertShows(HelpTopic topic) throws Exception {
        assertTrue(HelpLinker.broker.isDisplayed());
        assertEquals(topic.getId(), HelpLinker.broker.getCurrentID().id);
        URL page = HelpLinker.broker.getCurrentURL();
        assertTrue(page.getPath().endsWith(".html"), String.valueOf(page));
        try (InputStream in = page.openStream()) {
            assertTrue(new String(in.readAllBytes()).contains("<h2>"));
        }
    }
}

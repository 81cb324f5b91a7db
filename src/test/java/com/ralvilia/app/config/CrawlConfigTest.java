package com.ralvilia.app.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvilia.app.services.jobs.packages.JobPackageStore;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The limits typed in the rules editor are kept in the job package, so Save and Open bring back
 * the same values and the same text.
 */
class CrawlConfigTest {

    @Test
    void limitsSurviveSaveAndOpen(@TempDir Path dir) {
        CrawlConfig config = new CrawlConfig();
        config.setSavePath(dir.toString());
        config.setStartUrl("http://127.0.0.1/");
        config.setTimeLimitAsText("2 H");
        config.setFileSizeFilterEnabled(true);
        config.setFileSizeFrom("10 KB");
        config.setFileSizeTo("1536 mb");

        JobPackageStore.start();
        File file = dir.resolve("job.djp").toFile();
        assertTrue(JobPackageStore.getInstance().store(config.getJobPackage(), file));
        CrawlConfig opened = CrawlConfig.fromJobPackage(JobPackageStore.getInstance().load(file));

        assertEquals(config.getId(), opened.getId());
        assertEquals(dir.toString(), opened.getSavePath());
        assertEquals(7200, opened.getJobPackage().getRules().getTimeLimitSeconds());
        assertEquals("2h", opened.getTimeLimitAsText());
        assertEquals(10 * 1024, opened.getJobPackage().getRules().getFileSizeFrom());
        assertEquals("10 KB", opened.getFileSizeFrom());
        assertEquals("1536 MB", opened.getFileSizeTo());
        assertTrue(opened.isFileSizeFilterEnabled());
    }

    @Test
    void shownTextParsesBackToTheSameValue() {
        CrawlConfig config = new CrawlConfig();
        assertEquals("-1", config.getTimeLimitAsText());
        // No unit means seconds; the text shown uses the largest whole unit.
        String[][] cases = {{"45", "45", "45"}, {"90s", "90", "90"}, {"90m", "5400", "90m"}, {"1d", "86400", "1d"}};
        for (String[] c : cases) {
            config.setTimeLimitAsText(c[0]);
            assertEquals(Long.parseLong(c[1]), config.getJobPackage().getRules().getTimeLimitSeconds(), c[0]);
            assertEquals(c[2], config.getTimeLimitAsText());
            config.setTimeLimitAsText(config.getTimeLimitAsText());
            assertEquals(Long.parseLong(c[1]), config.getJobPackage().getRules().getTimeLimitSeconds(), c[0]);
        }
    }
}

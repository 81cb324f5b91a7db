/*
 * Saves a CrawlConfig holding typed limit texts to a job package file in a JUnit temporary
 * directory through JobPackageStore. It loads the file back and compares the texts the opened
 * config returns.
 */
package com.ralvilia.app.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvilia.app.services.jobs.packages.JobPackageStore;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The limit texts typed in the rules editor are kept in the job package and come back after Save and Open. */
class CrawlConfigTest {

    @Test
    void limitTextsSurviveSaveAndOpen(@TempDir Path dir) {
        CrawlConfig config = new CrawlConfig();
        config.setStartUrl("http://127.0.0.1/");
        config.setTimeLimitAsText("2 H");
        config.setFileSizeFrom("10 KB");
        config.setFileSizeTo("1536 mb");

        // Started before getInstance is used for both store and load.
        JobPackageStore.start();
        File file = dir.resolve("job.djp").toFile();
        assertTrue(JobPackageStore.getInstance().store(config.getSerializableJobPackage(), file));
        CrawlConfig opened = CrawlConfig.fromJobPackage(JobPackageStore.getInstance().load(file));

        // Texts come back in normal form: "2 H" becomes "2h" and "1536 mb" becomes "1536 MB",
        // while "10 KB" is already in that form.
        assertEquals("2h", opened.getTimeLimitAsText());
        assertEquals("10 KB", opened.getFileSizeFrom());
        assertEquals("1536 MB", opened.getFileSizeTo());
    }
}

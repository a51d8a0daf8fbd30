/*
 * Writes a line through PadLogger and finds it in today's yyyyMMdd.trace under the log path. It
 * then plants a trace file and a TCSLLOGS.zip, both back-dated eight days, and runs
 * DelLogIntentService once. Only the old trace is gone afterwards; today's file and the zip
 * remain.
 */
package cn.com.pelribex.pad7.model.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.pelribex.pad7.utils.PadLogger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log lines go to the day's file under log/, and the start page's cleanup drops files older than a week. */
@RunWith(RobolectricTestRunner.class)
public class DelLogIntentServiceTest {

    @Test
    public void linesGoToTodaysFileAndWeekOldLogsAreDeleted() throws Exception {
        PadLogger.logAndDebug("Socket", "onOpen");
        // The name is built with the same pattern, yyyyMMdd plus ".trace", as the file the logger
        // writes for the current day.
        File today = new File(FileWay.LOG_PATH, new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + ".trace");
        assertTrue(new String(Files.readAllBytes(today.toPath()), StandardCharsets.UTF_8).contains("[Socket]onOpen"));

        // Eight days lies past the one-week cutoff.
        long eightDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8);
        File old = new File(FileWay.LOG_PATH, "20200101.trace");
        File oldZip = new File(FileWay.LOG_PATH, "TCSLLOGS.zip");
        old.createNewFile();
        oldZip.createNewFile();
        // setLastModified can fail; asserting it keeps the test from passing with fresh
        // timestamps.
        assertTrue(old.setLastModified(eightDaysAgo) && oldZip.setLastModified(eightDaysAgo));

        // create() then handleIntent() runs the service's work on the test thread before the
        // checks.
        Robolectric.buildIntentService(DelLogIntentService.class, new Intent()).create().handleIntent(); // as the start page starts it

        assertFalse(old.exists());
        assertTrue(today.exists());
        // The zip is just as old as the trace, yet the cleanup keeps it.
        assertTrue(oldZip.exists());
    }
}

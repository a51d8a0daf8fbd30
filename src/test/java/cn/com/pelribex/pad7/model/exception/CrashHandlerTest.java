package cn.com.pelribex.pad7.model.exception;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.pad7.model.service.FileWay;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A crash no thread handles is written to the day's log file, with the thread and the stack trace. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void anUncaughtCrashIsWrittenToTheLog() throws Exception {
        // On start the app installs CrashHandler, then Bugly installs its handler over it, and a crash through that chain
        // ends the process (the test JVM with it). Here CrashHandler is installed as the app does, with no handler before it.
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null);
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("crash-for-the-log");
        }, "worker-7");
        worker.start();
        worker.join();
        Thread.setDefaultUncaughtExceptionHandler(installed);

        File[] logs = new File(FileWay.LOG_PATH).listFiles((d, n) -> n.endsWith(FileWay.LOG_NAME_SUFFIX));
        String text = "";
        for (File f : logs) text += new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("[CRASH]"));
        assertTrue(text.contains("[thread]worker-7"));
        assertTrue(text.contains("java.lang.IllegalStateException: crash-for-the-log"));
    }
}

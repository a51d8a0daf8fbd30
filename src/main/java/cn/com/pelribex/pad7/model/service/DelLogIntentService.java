/*
 * Deletes old logs on the IntentService worker thread: each regular file in FileWay.LOG_PATH whose
 * name ends with FileWay.LOG_NAME_SUFFIX and whose last-modified time is more than seven days
 * before the handled start is removed.
 */
package cn.com.pelribex.pad7.model.service;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Deletes the log files in FileWay.LOG_PATH that were last written more than 7 days ago.
 */
public class DelLogIntentService extends IntentService {

    private static final long KEEP_MILLIS = TimeUnit.DAYS.toMillis(7);

    public DelLogIntentService() {
        super("DelLogIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        File[] files = new File(FileWay.LOG_PATH).listFiles();
        // listFiles gives null when the directory is missing or cannot be read, so there is
        // nothing to delete.
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - KEEP_MILLIS;
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(FileWay.LOG_NAME_SUFFIX) && file.lastModified() < oldest) {
                file.delete();
            }
        }
    }
}

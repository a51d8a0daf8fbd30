package cn.com.pelribex.pad7.model.service;

import android.app.IntentService;
import android.content.Intent;

/**
 * Writes the "msg" extra of each start to the log file, off the caller's thread.
 */
public class WriteLogIntentService extends IntentService {

    public WriteLogIntentService() {
        super("WriteLogIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && intent.hasExtra("msg")) {
            LogWriter.getInstance().log(intent.getStringExtra("msg"));
        }
    }
}

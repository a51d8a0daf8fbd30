/*
 * One shared instance receives the JPush operation callbacks. Every callback logs through
 * LogWriter, and only the alias callback can schedule a retry on a main-looper Handler.
 */
package cn.com.pelribex.pad7.model.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.pelribex.pad7.model.service.LogWriter;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Handles the results of JPush tag, alias and mobile number operations: each result is logged,
 * and an alias that failed because of a timeout or a busy server (6002, 6014) is set again a
 * minute later.
 */
public class TagAliasOperatorHelper {

    private static final int ERROR_TIMEOUT = 6002;
    private static final int ERROR_BUSY = 6014;
    /**
     * 60 * 1000 milliseconds, one minute, computed in int and widened to long.
     */
    private static final long RETRY_DELAY = 60 * 1000;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    /**
     * Bound to the main looper, so the delayed retry runs on the main thread whatever thread
     * delivered the callback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        log("tag", message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        log("check tag", message);
    }

    public void onAliasOperatorResult(final Context context, final JPushMessage message) {
        log("alias", message);
        // Logging has already run before this guard, so a null context is still logged. Without an
        // alias there is nothing to set again.
        if (context == null || message == null || message.getAlias() == null) {
            return;
        }
        int code = message.getErrorCode();
        if (code == ERROR_TIMEOUT || code == ERROR_BUSY) {
            // The retry holds the application context, not the passed one, for the minute it
            // waits.
            final Context appContext = context.getApplicationContext();
            // Reuses the original sequence number. If the retry's result comes back here with 6002
            // or 6014 again, another retry is scheduled a minute later.
            handler.postDelayed(() -> JPushInterface.setAlias(appContext, message.getSequence(), message.getAlias()),
                    RETRY_DELAY);
        }
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        log("mobile number", message);
    }

    private void log(String operation, JPushMessage message) {
        // A null message is dropped without any log line.
        if (message == null) {
            return;
        }
        // Only the sequence and the error code are written, not the tags or alias values.
        LogWriter.getInstance().log("[JPush] " + operation + " sequence=" + message.getSequence()
                + " errorCode=" + message.getErrorCode());
    }
}

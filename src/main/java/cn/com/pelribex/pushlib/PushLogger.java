package cn.com.pelribex.pushlib;

import android.util.Log;

/**
 * Log output of the push library: logPush goes to logcat and to the logger the app set
 * (TcslPush.setLogger), e only to logcat.
 */
public class PushLogger {
    private static final String TAG = "Push";
    private static TcslPush.Logger logger;

    static void setLogger(TcslPush.Logger pushLogger) {
        logger = pushLogger;
    }

    public static void logPush(String message) {
        Log.d(TAG, message);
        TcslPush.Logger current = logger;
        if (current != null) {
            current.log(message);
        }
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}

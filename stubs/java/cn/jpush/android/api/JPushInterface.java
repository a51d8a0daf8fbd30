// Stand-in for the JPush SDK (cloud push service, not served here): no push connection; keeps the alias and clears the app's notifications.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean sDebug;
    private static String sAlias;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /**
     * Unlike the SDK's init, this connects to no push service and only logs.
     */
    public static void init(Context context) {
        if (sDebug) {
            Log.d(TAG, "init: no push service in this build");
        }
    }

    /**
     * The alias is only stored here; nothing is sent to a server.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
        if (sDebug) {
            Log.d(TAG, "setAlias " + sequence + " " + sAlias);
        }
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    public static void setBadgeNumber(Context context, int number) {
        if (sDebug) {
            Log.d(TAG, "setBadgeNumber " + number);
        }
    }
}

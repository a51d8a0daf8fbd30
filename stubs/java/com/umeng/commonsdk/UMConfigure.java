// Stand-in for the Umeng common SDK (cloud analytics, not served here): keeps the settings, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean sInitialized;
    private static boolean sLogEnabled;

    public static void init(Context context, int deviceType, String pushSecret) {
        sInitialized = context != null;
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

}

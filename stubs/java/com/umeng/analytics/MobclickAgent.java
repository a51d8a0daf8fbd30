// Stand-in for Umeng analytics (cloud service, not served here): page sessions are only logged locally.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.v(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.v(TAG, "onPause " + context.getClass().getSimpleName());
    }
}

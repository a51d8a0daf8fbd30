/*
 * Static logging helpers that do nothing unless the public isDebug flag is set. The e variants log
 * at error level, prefixed with the calling class, method and line. scroll logs at debug level
 * under its own tag, so scroll output can be filtered apart.
 */
package com.dalvalio.view.dragonmenu.tool;

import android.util.Log;

/**
 * Debug output of the menu view (paging and scrolling), to logcat; silent unless isDebug.
 */
public class DebugLog {
    public static boolean isDebug = false;

    private static final String TAG = "DragonMenu";
    private static final String TAG_SCROLL = "DragonMenuScroll";

    public static void e() {
        if (isDebug) {
            Log.e(TAG, caller());
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, caller() + msg);
        }
    }

    public static void scroll(String msg) {
        if (isDebug) {
            Log.d(TAG_SCROLL, msg);
        }
    }

    // [0] VMStack.getThreadStackTrace, [1] Thread.getStackTrace, [2] caller(), [3] DebugLog.e, [4] the caller
    private static String caller() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Index 4 holds only when e calls caller directly; a shorter trace falls back to its last
        // frame.
        StackTraceElement element = trace.length > 4 ? trace[4] : trace[trace.length - 1];
        String name = element.getClassName();
        // Keeps the simple class name after the last dot, giving for example
        // "[Menu.onScroll:120]".
        return "[" + name.substring(name.lastIndexOf('.') + 1) + "." + element.getMethodName() + ":"
                + element.getLineNumber() + "]";
    }
}

/*
 * Each public method checks isDebug and then takes its text from caller(), which picks a fixed
 * stack frame. That offset holds only while each public method calls callerInfo or callerClass
 * directly. isDebug is public and mutable, so logging can be switched at run time.
 */
package cn.com.pelribex.pad7.utils;

import android.util.Log;

import cn.com.pelribex.pad7.BuildConfig;

/**
 * Debug output to logcat, tagged with the calling class, method and line. Silent unless isDebug.
 */
public class DebugLog {

    public static boolean isDebug = BuildConfig.DEBUG;

    private static final String TAG_DOWNLOAD = "download";
    private static final String TAG_SCROLL = "scroll";

    /**
     * Logs only where it was called from.
     */
    public static void e() {
        if (isDebug) {
            Log.e(callerClass(), callerInfo());
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(callerClass(), callerInfo() + msg);
        }
    }

    public static void download(String msg) {
        if (isDebug) {
            Log.e(TAG_DOWNLOAD, callerInfo() + msg);
        }
    }

    public static void scroll(String msg) {
        if (isDebug) {
            Log.e(TAG_SCROLL, callerInfo() + msg);
        }
    }

    // [0] VMStack.getThreadStackTrace, [1] getStackTrace, [2] caller(), [3] callerInfo/callerClass, [4] DebugLog.x, [5] the caller
    private static StackTraceElement caller() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // When the stack has six or fewer frames, the last one is used instead of indexing past
        // the end.
        return trace.length > 5 ? trace[5] : trace[trace.length - 1];
    }

    private static String callerClass() {
        String name = caller().getClassName();
        // Keeps only the simple class name as the tag, e.g. a.b.MainActivity gives MainActivity.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static String callerInfo() {
        StackTraceElement element = caller();
        return "[" + element.getMethodName() + ":" + element.getLineNumber() + "]";
    }
}

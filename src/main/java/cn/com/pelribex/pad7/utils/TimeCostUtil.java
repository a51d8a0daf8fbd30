/*
 * Measures the milliseconds between start and end through one shared static start time, so
 * overlapping measurements overwrite each other.
 */
package cn.com.pelribex.pad7.utils;

/**
 * record the time cost
 * <br>
 * <br>
 */
public class TimeCostUtil {
    private static long startTime;

    public static void start() {
        startTime = System.currentTimeMillis();
    }

    public static void end(String tag) {
        long cost = System.currentTimeMillis() - startTime;
        DebugLog.e("[" + tag + "]" + cost);
    }
}

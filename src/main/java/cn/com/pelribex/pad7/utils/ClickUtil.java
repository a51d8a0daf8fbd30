package cn.com.pelribex.pad7.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ClickUtil {

    private static final long SINGLE_CLICK_INTERVAL = 500;
    private static final long THROTTLE_INTERVAL = 1000;

    private static long lastClickTime;
    private static long lastFastCheckTime;
    private static boolean sameTap;

    /**
     * False for a click within 500 ms of the last accepted one, so double taps act once; a check made again
     * while the accepted tap is still being handled (the same main-loop message) passes.
     */
    public static synchronized boolean isSingleClick() {
        if (sameTap) {
            return true;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < SINGLE_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        sameTap = true;
        new Handler(Looper.getMainLooper()).post(() -> sameTap = false);
        return true;
    }

    /**
     * True when called again within interval ms of the last call that passed.
     */
    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastFastCheckTime != 0 && now - lastFastCheckTime < interval) {
            return true;
        }
        lastFastCheckTime = now;
        return false;
    }

    /**
     * Clicks on view reach action at most once a second.
     */
    public static Disposable throttleRx(View view, Consumer<Object> action) {
        return RxView.clicks(view)
                .throttleFirst(THROTTLE_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribe(action);
    }
}

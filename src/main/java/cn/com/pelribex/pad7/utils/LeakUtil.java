/*
 * fixFocusedViewLeak registers one activity lifecycle callback on the application, and the
 * installed flag keeps repeated calls from adding more. When an activity is destroyed, the
 * callback reads three private InputMethodManager fields by reflection and nulls any that holds a
 * view whose context is that activity. Every reflection error is swallowed, so a field that can't
 * be read is skipped.
 */
package cn.com.pelribex.pad7.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * InputMethodManager keeps the last focused view (and so its activity) after the activity is
 * destroyed; this clears those references when an activity goes.
 */
public class LeakUtil {

    private static boolean installed;

    public static synchronized void fixFocusedViewLeak(Application application) {
        if (installed) {
            return;
        }
        // Set before the null check, so a missing InputMethodManager is not looked up again on
        // later calls.
        installed = true;
        final InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                clear(imm, "mServedView", activity);
                clear(imm, "mNextServedView", activity);
                clear(imm, "mLastSrvView", activity);
            }

            // The other lifecycle events need no work.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Nulls the field when it holds a view of the destroyed activity.
     */
    private static void clear(InputMethodManager imm, String fieldName, Activity activity) {
        try {
            Field field = InputMethodManager.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(imm);
            // Compares context identity, so a view whose context merely wraps the activity is left
            // in place.
            if (value instanceof android.view.View && ((android.view.View) value).getContext() == activity) {
                field.set(imm, null);
            }
        } catch (Throwable ignored) {
            // field not present on this Android version
        }
    }
}

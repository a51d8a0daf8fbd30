/*
 * Static helpers that show centered toast messages through one shared Toast built from the
 * application context of PadApplication. Each method builds the toast on first use, then sets
 * gravity and text and shows it, so a new message replaces the one on screen. When isShow is false
 * every method does nothing.
 */
package cn.com.pelribex.pad7.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import cn.com.pelribex.pad7.PadApplication;

public class Tip {
    /**
     * 是否显示Toast
     */
    private static boolean isShow = true;

    /**
     * Created once and reused, so its duration comes from whichever method creates it first; later
     * calls asking for another duration keep that first one.
     */
    private static Toast mToast = null;

    private Tip() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    @Deprecated
    @SuppressLint("ShowToast")
    public static void showShort(Context context, CharSequence message) {
        if (isShow) {
            if (mToast == null) {
                // Built with empty text; the real message is set just below.
                mToast = Toast.makeText(PadApplication.getInstance().getApplicationContext(), "", Toast.LENGTH_SHORT);
            }
            // Gravity is reset on every call because the toast is shared.
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setText(message);
            mToast.show();
        }
    }

    @SuppressLint("ShowToast")
    public static void showShort(CharSequence message) {
        // Passes the application context on to the deprecated overload.
        showShort(PadApplication.getInstance().getApplicationContext(), message);
    }

    @SuppressLint("ShowToast")
    public static void showShort(Context context, int message) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(PadApplication.getInstance().getApplicationContext(), "", Toast.LENGTH_SHORT);
            }
            mToast.setGravity(Gravity.CENTER, 0, 0);
            // The int overload sets text from a string resource id.
            mToast.setText(message);
            mToast.show();
        }
    }

    @SuppressLint("ShowToast")
    public static void showLong(CharSequence message) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(PadApplication.getInstance().getApplicationContext(), "", Toast.LENGTH_LONG);
            }
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setText(message);
            mToast.show();
        }
    }

    @SuppressLint("ShowToast")
    public static void showLong(int message) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(PadApplication.getInstance().getApplicationContext(), "", Toast.LENGTH_LONG);
            }
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setText(message);
            mToast.show();
        }
    }

    @SuppressLint("ShowToast")
    public static void show(CharSequence message, int duration) {
        if (isShow) {
            if (mToast == null) {
                // duration applies only if this call is the one creating the shared toast.
                mToast = Toast.makeText(PadApplication.getInstance().getApplicationContext(), "", duration);
            }
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setText(message);
            mToast.show();
        }
    }

    @SuppressLint("ShowToast")
    public static void show(int message, int duration) {
        if (isShow) {
            if (mToast == null) {
                mToast = Toast.makeText(PadApplication.getInstance().getApplicationContext(), "", duration);
            }
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setText(message);
            mToast.show();
        }
    }
}

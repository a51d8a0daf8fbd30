/*
 * Shows a toast-like message by adding an inflated layout directly to the WindowManager instead of
 * using the Toast class. The window parameters and the view are built once, lazily on the first
 * show from the application context, and are shared by all later calls. Each show posts the add to
 * a Handler and schedules cancelRunable after LENGTH_SHORT. It first removes any pending cancel,
 * so a new message restarts the two-second timer.
 */
package cn.com.pelribex.pad7.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;

public class ToastUtils {
    private static TextView tv;
    private static WindowManager mWM;
    private static final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private static View mNextView;

    private static final String TAG = ToastUtils.class.getSimpleName();

    public static final int LENGTH_SHORT = 2000;

    public static final int LENGTH_LONG = 3500;

    /**
     * The Handler is created when the class loads, so it binds to that thread's Looper. The class
     * must therefore first be used on a thread that has a Looper, normally the main thread.
     */
    private static Handler mHanlder = new Handler();

    private static int mX;

    private static int mY;

    private static int mGravity;


    private static void init(Context con) {

        // mX is never assigned, so the horizontal offset stays 0. The vertical offset and the
        // gravity value come from resources.
        mY = con.getResources().getDimensionPixelSize(R.dimen.already_order_size);
        mGravity = con.getResources().getInteger(R.integer.animation_default_duration);
        mNextView = ((LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.window_toast, null);
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.windowAnimations = R.style.Widget_AppCompat_Light_ActionBar;
        mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        mParams.setTitle("Toast");
        // The window is neither focusable nor touchable, so touches pass through to the screen
        // below while the message is visible.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        mWM = (WindowManager)con.getSystemService(Context.WINDOW_SERVICE);

        final Configuration config = mNextView.getContext().getResources().getConfiguration();
        final int gravity = Gravity.getAbsoluteGravity(mGravity, config.getLayoutDirection());
        mParams.gravity = gravity;
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
            mParams.horizontalWeight = 1.0f;
        }
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
            mParams.verticalWeight = 1.0f;
        }
        mParams.x = mX;
        mParams.y = mY;
        mParams.packageName = con.getPackageName();
    }

    public static void show(final CharSequence text) {

        if(mWM == null || mNextView == null) {
            Context con =PadApplication.getInstance().getApplicationContext();
            init(con);
        }
        mHanlder.removeCallbacks(cancelRunable);

        mHanlder.post(new Runnable() {
            @Override public void run() {
                TextView tv =  (TextView) mNextView.findViewById(R.id.message);
                tv.setText(text);
                 // Adding a view that is already attached throws, so a still-visible message is
                 // removed before it is added again with the new text.
                 if (mNextView.getParent() != null) {
                    mWM.removeView(mNextView);
                }
                mWM.addView(mNextView, mParams);
            }
        });

        mHanlder.postDelayed(cancelRunable, LENGTH_SHORT);

    }

    private static Runnable cancelRunable = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    public static void cancel() {
        // Removing the view only when it is attached keeps a repeated cancel, or one before any
        // show, from passing a detached view to the WindowManager.
        if(mNextView != null && mNextView.getParent() != null) {
            mWM.removeViewImmediate(mNextView);
        }
    }

}

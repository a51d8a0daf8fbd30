/*
 * Switch that discards drag gestures, so it changes state only by tapping.
 */
package cn.com.pelribex.pad7.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

public class MySwitch extends Switch {

    public MySwitch(Context context) {
        super(context);
        init();
    }

    public MySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MySwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        // swallow move events so the thumb can't be dragged
        setOnTouchListener((view, motionEvent)->{
            int what = motionEvent.getActionMasked();

            switch (what)
            {
                case MotionEvent.ACTION_MOVE:
                    return true;
            }
            // Down, up and other events continue to the Switch's own handling, so a tap still
            // toggles it.
            return false;
        });
    }

}

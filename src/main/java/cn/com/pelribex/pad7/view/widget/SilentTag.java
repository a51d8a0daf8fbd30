/*
 * A text view that tells an OnSetTagListener about itself on each click, handing the listener this
 * view. Registering the listener also installs an empty click listener, which is what makes the
 * view clickable so that performClick runs on taps.
 */
package cn.com.pelribex.pad7.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

public class SilentTag extends AppCompatTextView {

    private OnSetTagListener onSetTagListener;
    public SilentTag(Context context) {
        super(context);
    }

    public SilentTag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SilentTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSetTagListener(OnSetTagListener onSetTagListener) {
        this.onSetTagListener = onSetTagListener;
        //设置空的点击监听，使自身可点击
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Can be called directly to notify the listener without a click; it does nothing when no
     * listener is set.
     */
    public void performSetTag() {
        if (onSetTagListener != null) {
            onSetTagListener.onSetTag(this);
        }
    }

    @Override
    public boolean performClick() {
        // The tag listener runs before the normal click handling.
        performSetTag();
        return super.performClick();
    }

    public interface OnSetTagListener {
        void onSetTag(View view);
    }
}

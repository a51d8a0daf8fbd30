/*
 * Shows a spice level as a horizontal, vertically centred row of identical pepper icons, one icon
 * per level. Each constructor runs init, so the orientation and gravity are set however the view
 * is created, and setPepperLevel rebuilds the row.
 */
package cn.com.pelribex.pad7.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.pelribex.pad7.R;

/**
 * 辣度：辣度几级就显示几个辣椒
 */
public class PepperView extends LinearLayout {

    public PepperView(Context context) {
        super(context);
        init();
    }

    public PepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PepperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setPepperLevel(int level) {
        // Clearing first makes each call replace the row: level 3 followed by level 1 leaves one
        // icon, and a level of 0 or below leaves the row empty.
        removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.pepper_size);
        for (int i = 0; i < level; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setImageResource(R.drawable.ic_pepper);
            addView(iv, new LayoutParams(size, size));
        }
    }
}

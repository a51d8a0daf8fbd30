/*
 * A ConstraintLayout whose whole drawing, background and children alike, is clipped to a rounded
 * rectangle. onSizeChanged lets RCHelper rebuild its path, and draw applies that clip around the
 * normal drawing.
 */
package cn.com.pelribex.pad7.view.rc;

import android.content.Context;
import android.graphics.Canvas;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

/**
 * 圆角ConstraintLayout：背景和子view都裁剪为圆角
 */
public class RCConstraintLayout extends ConstraintLayout {
    private final RCHelper helper;

    public RCConstraintLayout(Context context) {
        this(context, null);
    }

    public RCConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RCHelper(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChanged(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving before the clip and restoring to that count afterwards keeps the clip from
        // affecting whatever the canvas draws next.
        int save = canvas.save();
        helper.clip(canvas);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}

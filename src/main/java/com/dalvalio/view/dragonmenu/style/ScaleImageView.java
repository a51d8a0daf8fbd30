package com.dalvalio.view.dragonmenu.style;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that keeps the picture's shape: 3:4 (width:height) for a vertical picture, 4:3 for a
 * horizontal one. The side it takes from its parent is the height when based on height, else the
 * width; the other side follows.
 */
public class ScaleImageView extends AppCompatImageView {
    private static final float LONG = 4f;
    private static final float SHORT = 3f;

    private boolean baseOnHeight;
    private boolean vertical;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBaseOnHeight(boolean baseOnHeight) {
        this.baseOnHeight = baseOnHeight;
        requestLayout();
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // height / width of the picture
        float ratio = vertical ? LONG / SHORT : SHORT / LONG;
        if (baseOnHeight) {
            int height = getMeasuredHeight();
            setMeasuredDimension(Math.round(height / ratio), height);
        } else {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, Math.round(width * ratio));
        }
    }
}

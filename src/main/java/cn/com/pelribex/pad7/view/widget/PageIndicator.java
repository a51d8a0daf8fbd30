/*
 * A horizontal row of round dots marking pages, with one dot drawn in the focus color. Attributes
 * set size, gap and the two colors, read once in init. setPointNumber rebuilds the dots and
 * setFocusPosition recolors them, and either can be called first.
 */
package cn.com.pelribex.pad7.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.pelribex.pad7.R;

/**
 * 页面指示器
 */
public class PageIndicator extends LinearLayout {

    /**
     * Stored by setPointNumber; the row itself is rebuilt from the argument.
     */
    private int pointNum;
    private int pointSize;
    private int pointGap;
    private int normalColor;
    private int focusColor;

    private Paint mPaint;
    /**
     * Starts at 0, so the first dot is focused until told otherwise.
     */
    private int focusPosition;

    /**
     * This constructor has no attributes, so size, gap and colors take the defaults from init.
     */
    public PageIndicator(Context context) {
        super(context);
        init(null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    // 初始化
    private void init(AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        // A null attrs set, as from the one-argument constructor, yields every default.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PageIndicator);
        // The defaults are size 30 px, gap 10 px, normal gray and focus red.
        pointSize = ta.getDimensionPixelSize(R.styleable.PageIndicator_pointSize, 30);
        pointGap = ta.getDimensionPixelSize(R.styleable.PageIndicator_pointGap, 10);
        normalColor = ta.getColor(R.styleable.PageIndicator_normalColor, Color.GRAY);
        focusColor = ta.getColor(R.styleable.PageIndicator_focusColor, Color.RED);
        // The TypedArray is recycled once its values are copied into fields.
        ta.recycle();
    }

    // 设置焦点位置
    public void setFocusPosition(int position) {
        // A position outside 0..childCount-1 leaves every dot in the normal color.
        focusPosition = position;
        updatePointColor();
    }

    // 设置点的数量
    public void setPointNumber(int num) {
        this.pointNum = num;
        // Old dots are removed first, so repeated calls replace the row rather than extending it.
        removeAllViews();
        for (int i = 0; i < num; i++) {
            addPoint(i);
        }
    }

    // 添加点
    private void addPoint(int index) {
        View pointView = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointSize, pointSize);
        // Only dots after the first get a left gap; with the defaults, 3 dots take 3*30 + 2*10 =
        // 110 px.
        if (index > 0) {
            params.leftMargin = pointGap;
        }
        addView(pointView, params);
        // Each dot gets its own oval drawable, so changing one dot's color never affects another.
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.OVAL);
        // Uses the focus position held at creation time, so a focus set before the dots exist
        // still shows.
        if (index == focusPosition) {
            normalDrawable.setColor(focusColor);
        } else {
            normalDrawable.setColor(normalColor);
        }
        pointView.setBackgroundDrawable(normalDrawable);
    }

    // 更新点焦点状态
    private void updatePointColor() {
        // Replaces every child's background rather than changing colors in place.
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable normalDrawable = new GradientDrawable();
            normalDrawable.setShape(GradientDrawable.OVAL);
            if (i == focusPosition) {
                normalDrawable.setColor(focusColor);
            } else {
                normalDrawable.setColor(normalColor);
            }
            getChildAt(i).setBackgroundDrawable(normalDrawable);
        }
    }
}

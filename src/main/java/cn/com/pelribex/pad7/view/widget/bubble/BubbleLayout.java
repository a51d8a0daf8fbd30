/*
 * Frame layout that paints a filled rounded rectangle behind its children, with a triangular arrow
 * on one side. The arrow's side is inset by the arrow height both in drawing and in padding, so
 * children do not overlap the arrow. Every setter redraws, but only the direction and height
 * setters also reset the padding, since only those two change the inset.
 */
package cn.com.pelribex.pad7.view.widget.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带箭头的气泡背景布局。箭头位置从所在边的起点（左边或上边）量起，箭头所在的一侧留出箭头高度的内边距。
 */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    private ArrowDirection arrowDirection = ArrowDirection.LEFT;
    private float arrowWidth;
    private float arrowHeight;
    private float arrowPosition;
    private float cornersRadius;
    /**
     * Read once from a colour resource in the constructor; nothing changes it later.
     */
    private final int bubbleColor;
    /**
     * These hold the padding the view had when construction began. applyPadding adds the arrow
     * inset to these saved values each time, so repeated calls don't pile the inset up.
     */
    private int basePaddingLeft, basePaddingTop, basePaddingRight, basePaddingBottom;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this call a FrameLayout skips onDraw, and the bubble would not be painted.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // These defaults are in dp and are converted to pixels. At density 2 the arrow is 32 px
        // wide and 16 px high, and it starts 24 px from the start of its side.
        arrowWidth = 16 * density;
        arrowHeight = 8 * density;
        arrowPosition = 12 * density;
        cornersRadius = 6 * density;
        paint.setStyle(Paint.Style.FILL);
        bubbleColor = getResources().getColor(cn.com.pelribex.pad7.R.color.bubble_bg);
        basePaddingLeft = getPaddingLeft();
        basePaddingTop = getPaddingTop();
        basePaddingRight = getPaddingRight();
        basePaddingBottom = getPaddingBottom();
        applyPadding();
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        applyPadding();
        invalidate();
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        applyPadding();
        invalidate();
    }

    public void setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
    }

    private void applyPadding() {
        // The height is truncated to whole pixels for the padding, while onDraw uses the float
        // height.
        int h = (int) arrowHeight;
        setPadding(basePaddingLeft + (arrowDirection == ArrowDirection.LEFT ? h : 0),
                basePaddingTop + (arrowDirection == ArrowDirection.TOP ? h : 0),
                basePaddingRight + (arrowDirection == ArrowDirection.RIGHT ? h : 0),
                basePaddingBottom + (arrowDirection == ArrowDirection.BOTTOM ? h : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Body rectangle: the full view minus arrowHeight on the arrow's side only.
        rect.set(arrowDirection == ArrowDirection.LEFT ? arrowHeight : 0,
                arrowDirection == ArrowDirection.TOP ? arrowHeight : 0,
                w - (arrowDirection == ArrowDirection.RIGHT ? arrowHeight : 0),
                h - (arrowDirection == ArrowDirection.BOTTOM ? arrowHeight : 0));
        path.reset();
        path.addRoundRect(rect, cornersRadius, cornersRadius, Path.Direction.CW);
        switch (arrowDirection) {
            case LEFT:
                // The arrow's base runs along the edge from arrowPosition to arrowPosition +
                // arrowWidth, and its tip sits on the view edge halfway along. At density 2 a LEFT
                // arrow has its base from y 24 to y 56 at x 16 and its tip at (0, 40).
                path.moveTo(rect.left, arrowPosition);
                path.lineTo(0, arrowPosition + arrowWidth / 2);
                path.lineTo(rect.left, arrowPosition + arrowWidth);
                break;
            case RIGHT:
                path.moveTo(rect.right, arrowPosition);
                path.lineTo(w, arrowPosition + arrowWidth / 2);
                path.lineTo(rect.right, arrowPosition + arrowWidth);
                break;
            case TOP:
                path.moveTo(arrowPosition, rect.top);
                path.lineTo(arrowPosition + arrowWidth / 2, 0);
                path.lineTo(arrowPosition + arrowWidth, rect.top);
                break;
            case BOTTOM:
                path.moveTo(arrowPosition, rect.bottom);
                path.lineTo(arrowPosition + arrowWidth / 2, h);
                path.lineTo(arrowPosition + arrowWidth, rect.bottom);
                break;
        }
        // Closes the triangle so that it fills together with the rounded body.
        path.close();
        paint.setColor(bubbleColor);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}

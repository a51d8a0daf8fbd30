/*
 * A floating action button the user can drag around inside its parent and still tap. On down,
 * onTouchEvent records the finger's screen position and the button's position. Once the finger
 * moves past the touch slop, the gesture becomes a drag and the button follows the finger's
 * offset. A gesture that became a drag is consumed on up, so it never reaches the click handling
 * in super.
 */
package cn.com.pelribex.pad7.view.widget;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 可拖动的悬浮按钮：拖动时跟随手指移动（不出父布局），没有拖动时才算点击。
 */
public class DragFloatActionButton extends FloatingActionButton {

    private float downRawX, downRawY;
    private float downX, downY;
    private boolean isDrag;
    private final int touchSlop;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // Raw screen coordinates are used because the button itself moves, so coordinates
                // relative to it would shift during the drag.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once set, the drag flag stays true until the next down, even if the finger
                // returns close to where it started.
                if (!isDrag && Math.hypot(dx, dy) > touchSlop) {
                    isDrag = true;
                }
                if (isDrag) {
                    View parent = (View) getParent();
                    float x = downX + dx;
                    float y = downY + dy;
                    if (parent != null) {
                        // Keeps the button fully inside the parent: with a parent 1000 wide and a
                        // button 100 wide, x stays in 0..900. A button wider than its parent is
                        // pinned at 0.
                        x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                        y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                    }
                    setX(x);
                    setY(y);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    // Clears any pressed state left from the down event. Returning without calling
                    // super means no click happens for a drag.
                    setPressed(false);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}

/*
 * Horizontally sliding drawer laid out as a handle (first child) followed by content (second
 * child). Its own translationX is the state: 0 means open, and the content's width means closed.
 * Dragging the handle moves the drawer with the finger. On release the drawer either treats the
 * gesture as a tap or animates to open or closed. The public methods animate the same property,
 * including a parked position to the left at minus the content width.
 */
package cn.com.pelribex.pad7.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class MyDrawer extends LinearLayout implements View.OnTouchListener {

    private final String TAG = "MyDrawer";

    /**
     * Duration in milliseconds of every open and close animation.
     */
    private final int ANIM_TIME = 150;
    /**
     * A drag must exceed this fraction of the content width to change the drawer's state.
     */
    private final float MOVE_FACTOR = 1f / 3f;

    /**
     * Read only once, when the posted setup runs, so it must be set before that to choose the
     * starting position.
     */
    private boolean isFixedShow;

    private boolean isForbidGesture;

    /**
     * Raw X and translation recorded at ACTION_DOWN, which each later move and release of the same
     * gesture measures against.
     */
    private float startX;

    private float startTransition;

    private long clickDownTime;

    public MyDrawer(Context context) {
        super(context);
        init();
    }

    public MyDrawer(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    private void init() {
        // The children are not yet added while the constructor runs, so reading them and their
        // width is deferred to a posted task.
        post(new Runnable() {
            @Override
            public void run() {
                initChilds();
            }
        });
    }


    private void initChilds() {
        // The drawer starts open at 0, or closed when it is shifted right by the content's width.
        setTranslationX(isFixedShow() ? 0 : getContent().getWidth());
        getHandle().setOnTouchListener(this);
    }

    private View getHandle() {
        return getChildAt(0);
    }

    private View getContent() {
        return getChildAt(1);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (isForbidGesture()) {
            // While gestures are forbidden, every event is consumed and the drawer never moves.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen X is used because the handle moves with the drawer, so view-relative
                // coordinates would shift during the drag.
                startX = event.getRawX();
                startTransition = getTranslationX();
                clickDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // The drawer follows the finger. For example, starting at translation 0, a finger
                // moved 50 px right puts translationX at 50.
                setTranslationX(startTransition + event.getRawX() - startX);
                break;
            case MotionEvent.ACTION_UP:
                long time = System.currentTimeMillis() - clickDownTime;
                float absTransition = Math.abs(event.getRawX() - startX);
                // A release under 300 ms that moved less than 10 px counts as a tap: the drawer
                // returns to its start position and the handle performs a click.
                if (time < 300 && absTransition < 10) {
                    setTranslationX(startTransition);
                    view.performClick();
                    return true;
                }
                if (startTransition == 0) {
                    // When the drag started open, the drawer closes only after moving right more
                    // than a third of the width. With width 300 the threshold is 100, so an 80 px
                    // drag snaps back to 0 and a 120 px drag animates to 300.
                    if (event.getRawX() - startX < getContent().getWidth() * MOVE_FACTOR) {
                        ObjectAnimator.ofFloat(this,"translationX",getTranslationX(),0).setDuration(ANIM_TIME).start();
                    } else {
                        ObjectAnimator.ofFloat(this,"translationX",getTranslationX(),getContent().getWidth()).setDuration(ANIM_TIME).start();
                    }
                } else {
                    // When the drag started from any non-zero position, the drawer opens only
                    // after moving left more than a third of the width, otherwise it returns to
                    // the closed position.
                    if (startX - event.getRawX() > getContent().getWidth() * MOVE_FACTOR) {
                        ObjectAnimator.ofFloat(this,"translationX",getTranslationX(),0).setDuration(ANIM_TIME).start();
                    } else {
                        ObjectAnimator.ofFloat(this,"translationX",getTranslationX(),getContent().getWidth()).setDuration(ANIM_TIME).start();
                    }
                }
                break;
        }
        return true;
    }

    public boolean isFixedShow() {
        return isFixedShow;
    }

    public void setFixedShow(boolean fixedShow) {
        isFixedShow = fixedShow;
    }

    public boolean isForbidGesture() {
        return isForbidGesture;
    }

    public void setForbidGesture(boolean forbidGesture) {
        isForbidGesture = forbidGesture;
    }

    public boolean isOpen() {
        // Only an exact translation of 0 counts as open, so a partly dragged drawer reports
        // closed. isOpenOnLeft applies the same test.
        return getTranslationX() == 0;
    }

    public boolean isOpenOnLeft() {
        return getTranslationX() == 0;
    }

    public boolean isTranslationXIsRight(){
        // A negative translation means the drawer sits left of its open position, as after
        // closeDrawerToLeft.
        return getTranslationX()<0?true:false;
    }
    public void resetTranslationX(){
        setTranslationX(0);
    }

    public void openDrawer() {
        if (!isOpen()) {
            ObjectAnimator.ofFloat(this,"translationX",getTranslationX(),0).setDuration(ANIM_TIME).start();
        }
    }

    public void closeDrawer() {
        if (isOpen()) {
            // closeDrawer does nothing unless translationX is exactly 0.
            ObjectAnimator.ofFloat(this,"translationX",getTranslationX(),getContent().getWidth()).setDuration(ANIM_TIME).start();
        }
    }

    public void closeDrawerToLeft() {
        ObjectAnimator.ofFloat(this,"translationX",getTranslationX(),-getContent().getWidth()).setDuration(ANIM_TIME).start();
    }

    public void openDrawerOnLeft(){
        // The animation always starts from minus the content width, so a drawer sitting elsewhere
        // jumps there first.
        ObjectAnimator.ofFloat(this,"translationX",-getContent().getWidth(),0).setDuration(ANIM_TIME).start();
    }


}

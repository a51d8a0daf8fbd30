// Stand-in for BounceLayout (com.blcodes.views, not served here): pulling the content up past its end shows the footer and, when let go far enough, asks for more.
package com.blcodes.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blcodes.views.refresh.footer.DefaultFooter;

/**
 * Only pulling up past the end is handled here and startRefresh is never called, whereas the
 * library also pulls down past the top to show a header and refresh.
 */
public class BounceLayout extends FrameLayout {
    private DefaultFooter footer;
    private NormalBounceHandler bounceHandler;
    private View childView;
    private EventForwardingHelper forwardingHelper;
    private BounceCallBack callBack;
    private float downY;
    private boolean pulling;
    private boolean loadingMore;

    public BounceLayout(Context context) {
        super(context);
    }

    public BounceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The footer goes to the bottom of parent, hidden until the content is pulled. */
    public void setFooterView(DefaultFooter footer, ViewGroup parent) {
        this.footer = footer;
        footer.setVisibility(GONE);
        parent.addView(footer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    public void setBounceHandler(NormalBounceHandler handler, View childView) {
        this.bounceHandler = handler;
        this.childView = childView;
    }

    public void setEventForwardingHelper(EventForwardingHelper helper) {
        this.forwardingHelper = helper;
    }

    public void setBounceCallBack(BounceCallBack callBack) {
        this.callBack = callBack;
    }

    /** Loading more has ended: the footer goes and the content moves back. */
    public void setLoadingMoreCompleted() {
        loadingMore = false;
        pulling = false;
        if (childView != null) {
            childView.animate().translationY(0).setDuration(200).start();
        }
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean consume = handlePull(ev);
        boolean forward = forwardingHelper == null
                || forwardingHelper.forward(this, ev, consume, ev.getActionMasked());
        if (consume && !forward) {
            return true;
        }
        return super.dispatchTouchEvent(ev) || consume;
    }

    /** True while this layout pulls the content itself. */
    private boolean handlePull(MotionEvent ev) {
        if (childView == null || bounceHandler == null || footer == null || loadingMore) {
            return false;
        }
        float threshold = footerHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dy = downY - ev.getY();
                if (!pulling && dy > 0 && bounceHandler.canChildPullUp(childView)) {
                    pulling = true;
                    downY = ev.getY();
                    footer.setVisibility(VISIBLE);
                    return true;
                }
                if (pulling) {
                    float pulled = Math.max(0, dy / 2);
                    childView.setTranslationY(-pulled);
                    footer.setPulled(pulled >= threshold);
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pulling) {
                    return false;
                }
                if (-childView.getTranslationY() >= threshold && callBack != null) {
                    loadingMore = true;
                    childView.animate().translationY(-threshold).setDuration(200).start();
                    footer.setLoading();
                    callBack.startLoadingMore();
                } else {
                    setLoadingMoreCompleted();
                }
                return true;
            default:
                return pulling;
        }
    }

    private float footerHeight() {
        if (footer.getHeight() > 0) {
            return footer.getHeight();
        }
        return 48 * getResources().getDisplayMetrics().density;
    }
}

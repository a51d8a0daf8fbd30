/*
 * Horizontal RecyclerView in which one item snaps to the centre. A LinearSnapHelper does the
 * snapping. A scroll listener re-runs the transformer on each scroll and, when scrolling stops,
 * reads the centred child's adapter position as the current item. onLayout pads both sides so the
 * end items can reach the centre, then snapToCenter realigns the list after the padding change.
 * Smooth scrolls use their own scroller, which centres the target and times the move from the view
 * width.
 */
package cn.com.pelribex.pad7.view.widget.discrete;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import cn.com.pelribex.pad7.view.widget.discrete.transform.DiscreteScrollItemTransformer;

/**
 * 横向逐项滚动的列表：停下时总有一个item居中，居中的item是当前项，当前项改变时通知监听器。
 */
public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private DiscreteScrollItemTransformer itemTransformer;
    private CurrentItemChangeListener currentItemChangeListener;
    private int itemTransitionTimeMillis = 150;
    /**
     * Stays NO_POSITION until the first centred child is found; the listener fires only when this
     * value changes.
     */
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // Lets items scroll into the padding, so the items beside the centred one stay visible.
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyTransformation();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    updateCurrentItem();
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Side padding lets the first and the last item reach the centre.
        View child = getChildAt(0);
        if (child != null) {
            // A width of 1000 and an item width of 300 give 350 on each side, which puts the first
            // item's centre at 500. Only the first child's width is used.
            int side = Math.max(0, (getWidth() - child.getWidth()) / 2);
            if (side != getPaddingLeft() || side != getPaddingRight()) {
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
                // setPadding requests another layout. The snap is posted so it runs after that
                // layout, and this pass returns without transforming.
                post(this::snapToCenter);
                return;
            }
        }
        applyTransformation();
        if (currentItem == NO_POSITION && getChildCount() > 0) {
            // Posted so the first current item is reported after layout, once the snap helper can
            // see the placed children.
            post(this::updateCurrentItem);
        }
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyTransformation();
    }

    public void setItemTransitionTimeMillis(int millis) {
        this.itemTransitionTimeMillis = millis;
    }

    public void setCurrentItemChangeListener(CurrentItemChangeListener listener) {
        this.currentItemChangeListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void scrollToPosition(int position) {
        // Puts the item at the start of the list; the posted snap then moves it to the centre once
        // it is laid out.
        layoutManager.scrollToPositionWithOffset(position, 0);
        post(this::snapToCenter);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the distance from the view's centre to the box's centre. A box of
                // 0..1000 and a view of 700..1000 give 500 - 850 = -350, which moves the view left
                // into the centre.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                int width = Math.max(1, getWidth());
                // Milliseconds per pixel, so moving one view width takes about
                // itemTransitionTimeMillis: 150 ms over 1000 px is 0.15 ms per pixel.
                return itemTransitionTimeMillis / (float) width;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    private void snapToCenter() {
        View snap = snapHelper.findSnapView(layoutManager);
        if (snap != null) {
            int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snap);
            // Skips a zero scroll; the transform and the current-item update below still run.
            if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                scrollBy(distance[0], distance[1]);
            }
        }
        applyTransformation();
        updateCurrentItem();
    }

    private void applyTransformation() {
        if (itemTransformer == null) return;
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float itemWidth = Math.max(1, child.getWidth());
            // Offset measured in item widths: a centre of 500, a child centre of 800 and a width
            // of 300 give 1.0. The max(1, ...) avoids dividing by zero for an empty child.
            itemTransformer.transformItem(child, (childCenter - center) / itemWidth);
        }
    }

    private void updateCurrentItem() {
        View snap = snapHelper.findSnapView(layoutManager);
        if (snap == null) return;
        int position = getChildAdapterPosition(snap);
        if (position != NO_POSITION && position != currentItem) {
            currentItem = position;
            if (currentItemChangeListener != null) {
                // The listener is raw-typed, so the holder is passed unchecked to its declared
                // type.
                currentItemChangeListener.onCurrentItemChanged(getChildViewHolder(snap), position);
            }
        }
    }

    public interface CurrentItemChangeListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}

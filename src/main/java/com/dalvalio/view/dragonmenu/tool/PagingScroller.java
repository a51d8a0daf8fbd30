/*
 * Makes a RecyclerView scroll horizontally one page at a time, where a page is the view's width.
 * onScrolled accumulates the scroll position in offsetX, and startX holds the offset of the
 * current page. The fling listener consumes every fling and scrolls either to the neighbouring
 * page or back to startX, and when scrolling stops between pages the scroll listener makes the
 * same choice. Only when scrolling stops on a page boundary is startX committed and the page
 * listener told. setUpRecycleView must come before any other call that reads recyclerView.
 */
package com.dalvalio.view.dragonmenu.tool;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

//paging scroller for recycle view
public class PagingScroller {

    public interface OnPageChangeListener {
        // current page index
        void onPageChanged(int position);
    }

    //define the velocity of fling move
    private final int VELOCITY_FACTOR = 2000;
    /**
     * A drag of at least a sixth of the width, 180 px on a 1080 px view, counts as a page switch.
     */
    private final int POSITION_FACTOR = 6;

    private RecyclerView recyclerView = null;
    private OnPageChangeListener onPageChangeListener;
    private ScrollListener scrollListener;
    private FlingListener flingListener;

    private int startX;
    private int offsetX;
    private int row;
    private int col;

    public PagingScroller() {

    }

    public void setUpRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        recyclerView.addOnScrollListener(scrollListener = new ScrollListener());
        recyclerView.setOnFlingListener(flingListener = new FlingListener());

        // Only logs; returning false leaves touch handling to the RecyclerView.
        recyclerView.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                DebugLog.scroll("ACTION_DOWN");
                                break;
                            case MotionEvent.ACTION_UP:
                                DebugLog.scroll("ACTION_UP");
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                }
        );
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public void removeOnPageChangeListener() {
        onPageChangeListener = null;
    }

    /**
     * With startX 2160 and width 1080 this gives page 2.
     */
    public int getPageIndex() {
        return startX / recyclerView.getWidth();
    }

    public void destroy() {
        if (recyclerView != null) {
            recyclerView.setOnTouchListener(null);
            recyclerView.setOnFlingListener(null);
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    public void setPageRowCol(int row, int col) {
        this.row = row;
        this.col = col;
    }

    /**
     * Jumps without animation: a forward jump scrolls to the target page's last item, a backward
     * jump to its first. With 2 rows and 3 columns, moving from page 0 to 2 targets position 17.
     * Both offsets are then set to the page boundary directly.
     */
    public void setPage(int page) {
        if (page == getPageIndex()) return;
        int position = 0;
        int old = getPageIndex();
        position = old * row * col;

        if (page > old) {
            position = (page + 1) * row * col - 1;
        } else if (page < old) {
            position = page * row * col;
        }

        recyclerView.scrollToPosition(position);

        offsetX = page * recyclerView.getWidth();
        startX = offsetX;
    }

    private class  FlingListener extends RecyclerView.OnFlingListener {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            DebugLog.scroll("velocityX=" + velocityX);
            // Flings faster than 2000 px/s switch by their direction; slower ones switch only if
            // the drag passed the sixth-width threshold, else they snap back. Returning true keeps
            // RecyclerView's own fling from running.
            if (Math.abs(velocityX) > VELOCITY_FACTOR) {
                DebugLog.scroll("offsetX=" + offsetX);
                switchPage(velocityX);
            } else {
                if (Math.abs(offsetX - startX) >= recyclerView.getWidth() / POSITION_FACTOR) {
                    switchPage(offsetX - startX);
                } else {
                    restorePage();
                }
            }
            return true;
        }

        public void restorePage() {
            recyclerView.smoothScrollBy(startX - offsetX, 0);
        }

        /**
         * Only the sign of the argument counts. Width 1080, startX 1080, offsetX 1300 and a
         * positive value target 2160, so it scrolls by 860.
         */
        public void switchPage(int velocityX) {
            int currentPage = startX / recyclerView.getWidth();

            if (velocityX > 0) {
                currentPage++;
            } else {
                currentPage--;
            }

            int targetX = currentPage * recyclerView.getWidth();
            DebugLog.scroll("targetX=" + targetX);
            recyclerView.smoothScrollBy(targetX - offsetX, 0);
        }
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            DebugLog.scroll("newState " + newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // offsetX is an exact multiple of the width only when resting on a page start.
                if (offsetX % recyclerView.getWidth() == 0) {
                    startX = offsetX;
                    DebugLog.scroll("startX " + startX);
                    if (onPageChangeListener != null)
                        onPageChangeListener.onPageChanged(getPageIndex());
                } else {//恢复到最近的地址
                    DebugLog.scroll("continueScroll velocity");
                    if (Math.abs(offsetX - startX) < recyclerView.getWidth() / POSITION_FACTOR) {
                        flingListener.restorePage();
                    } else {
                        // A value just under the fling threshold; switchPage uses only its sign.
                        int velocityX = offsetX - startX > 0 ? VELOCITY_FACTOR - 1 : -VELOCITY_FACTOR + 1;
                        flingListener.switchPage(velocityX);
                    }
                }
            }
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            DebugLog.scroll("onScrolled dx=" + dx + ", dy=" + dy);

            offsetX += dx;

            DebugLog.scroll("offsetX " + offsetX);
            super.onScrolled(recyclerView, dx, dy);
        }
    }
}

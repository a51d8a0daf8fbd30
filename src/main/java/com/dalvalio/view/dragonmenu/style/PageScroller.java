/*
 * Snaps a horizontal RecyclerView to pages one view-width wide and reports page changes. The
 * scroll listener adds each dx to offsetX, while startX holds the offset at which the current page
 * began. A fling faster than VELOCITY_FACTOR moves one page in the fling's direction; a slower one
 * moves a page only if the drag covers at least a sixth of the width, and otherwise slides back.
 * When scrolling stops, an offset that lands exactly on a page boundary becomes the new startX and
 * the listener is told the page; an offset off a boundary gets the same snap decision again.
 * setTotalPage must run before setPage or any page switch can succeed.
 */
package com.dalvalio.view.dragonmenu.style;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dalvalio.view.dragonmenu.tool.DebugLog;

public class PageScroller {

    /**
     * Fling speed, in pixels per second, above which a fling always switches page.
     */
    private final int VELOCITY_FACTOR = 2000;
    /**
     * Drag divisor: with a width of 1080, a drag of 180 px or more switches page, and less slides
     * back.
     */
    private final int POSITION_FACTOR = 6;

    private RecyclerView recyclerView = null;

    private OnPageChangeListener onPageChangeListener;
    private ScrollListener scrollListener;
    private FlingListener flingListener;

    private int totalPage;
    private int curPage;

    private int offsetX;
    private int startX;

    public void setUpRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        recyclerView.addOnScrollListener(scrollListener = new ScrollListener());
        recyclerView.setOnFlingListener(flingListener = new FlingListener());
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        DebugLog.scroll("ACTION_DOWN");
                        break;

                    case MotionEvent.ACTION_UP:
                        DebugLog.scroll("ACTION_UP");
                        break;
                }
                // Returning false leaves the touch to RecyclerView's own scrolling.
                return false;
            }
        });
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void destroy() {
        if (recyclerView != null) {
            recyclerView.setOnTouchListener(null);
            recyclerView.setOnFlingListener(null);
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    public void setTotalPage(int total) {
        this.totalPage = total;
    }

    public void setPage(int page) {
        if (page == curPage) {
            return;
        }
        // Out-of-range pages are ignored; totalPage stays 0 until setTotalPage, so every page is
        // rejected before then.
        if (page < 0 || page >= totalPage) {
            return;
        }

        DebugLog.scroll("page " + page);
        curPage = page;
        // Each adapter position is treated as one page as wide as the view, so page maps straight
        // to position.
        recyclerView.scrollToPosition(page);
        // Resets the tracked offsets to the new page's start, so later drags are measured from
        // there.
        offsetX = page * recyclerView.getWidth();
        startX = offsetX;
    }

    public int getPageIndex() {
        return curPage;
    }

    private class FlingListener extends RecyclerView.OnFlingListener {

        @Override
        public boolean onFling(int velocityX, int velocityY) {
            DebugLog.scroll("velocityX=" + velocityX);
            if (Math.abs(velocityX) > VELOCITY_FACTOR) {
                DebugLog.scroll("offsetX=" + offsetX);
                // Returning true consumes the fling, so RecyclerView does not run its own fling
                // animation.
                switchPage(velocityX);return true;
            }

            if (Math.abs(offsetX - startX) >= recyclerView.getWidth() / POSITION_FACTOR) {
                switchPage(offsetX - startX);return true;
            }

            restorePage();return true;
        }

        public void restorePage() {
            // Scrolls back by the distance dragged since the page started.
            recyclerView.smoothScrollBy(startX - offsetX, 0);
        }

        /**
         * Only the sign of velocity is used: positive goes forward, negative goes back, and
         * nothing happens at either end.
         */
        public void switchPage(int velocity) {
            if (velocity > 0) {
                if (curPage + 1 >= totalPage) {
                    return;
                }
                curPage++;
            } else {
                if (curPage == 0) {
                    return;
                }
                curPage--;
            }
            // Target is the new page's left edge, scrolled to relative to the current offset.
            int targetX = curPage * recyclerView.getWidth();
            DebugLog.scroll("targetX=" + targetX);
            recyclerView.smoothScrollBy(targetX - offsetX, 0);
        }
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            DebugLog.scroll("newState " + newState);

            // touch finger or using scroller will cause change state.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                /*********************************************************************************
                 * determine fling or scroller
                 ********************************************************************************/
                // scroller, first state.
                if (offsetX % recyclerView.getWidth() == 0) {
                    // An offset on an exact multiple of the width means a page has settled, so it
                    // becomes the base for the next drag.
                    startX = offsetX;
                    DebugLog.scroll("startX " + startX);

                    if (onPageChangeListener != null) {
                        DebugLog.scroll("curPage " + curPage);
                        onPageChangeListener.onPageChanged(curPage);
                    }
                } else {

                    /*********************************************************************************
                     * fling motion scroller, last state.
                     ********************************************************************************/
                    DebugLog.scroll("continueScroll velocity");
                    if (Math.abs(offsetX - startX) < recyclerView.getWidth() / POSITION_FACTOR) {
                        flingListener.restorePage();
                    } else {
                        // Passes 1999 or -1999 only for its sign, reusing the same direction check
                        // as a fling.
                        flingListener.switchPage(offsetX - startX > 0 ? VELOCITY_FACTOR - 1 : -(VELOCITY_FACTOR - 1));
                    }
                }
            }

            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // dx: deltaX, dy: deltaY
            DebugLog.scroll("onScrolled dx=" + dx + ", dy=" + dy);

            // The tracked offset comes only from these deltas, so it stays correct only if every
            // scroll reports through here.
            offsetX += dx;
            DebugLog.scroll("offsetX " + offsetX);

            super.onScrolled(recyclerView, dx, dy);
        }
    }

    public interface OnPageChangeListener {

        public void onPageChanged(int page);
    }
}

/*
 * Turns a RecyclerView's free scrolling into whole-page steps, each page one view width wide. The
 * scroll listener adds every dx to offsetX and, when scrolling stops, either records a
 * page-aligned resting point in startX and reports curPage, or completes a half-finished move. The
 * fling listener picks the next, previous or same page from fling speed or drag distance and
 * smooth-scrolls there. setUpRecycleView must run before setPage or any scrolling, and
 * setTotalPage before paging, since switchPage and setPage clamp against totalPage.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import cn.com.pelribex.pad7.utils.DebugLog;

/**
 * 多页面滑动处理：从一个page滑动到另一个page
 */

public class PageScroller {
    /**
     * Fling speed above which the direction alone decides the page switch, compared with the
     * velocity RecyclerView passes to onFling.
     */
    private final int VELOCITY_FACTOR = 1000*2;
    private final int POSITION_FACTOR = 3;  // 1/3 大小。
    private ScrollListener scrollListener;
    private FlingListener flingListener;

    /**
     * Total horizontal scroll since setup, built only from onScrolled deltas; startX holds its
     * value at the last page-aligned rest.
     */
    private int offsetX;
    private int startX;

    private int curPage;
    private int totalPage;
    private OnPageChangeListener onPageChangeListener;
    private RecyclerView recyclerView = null;

    public void setUpRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener = new ScrollListener());
        recyclerView.setOnFlingListener(flingListener = new FlingListener());
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        DebugLog.scroll("ACTION_DOWN");
                        break;
                    case MotionEvent.ACTION_UP:
                        DebugLog.scroll("ACTION_UP");
                        break;

                }
                // Returning false means the listener only logs; every touch still reaches the
                // RecyclerView's own handling.
                return false;
            }
        });
    }

    public void setOnPageChangeListener(
        OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * Detaches all three listeners that setUpRecycleView attached; does nothing if that method
     * never ran.
     */
    public void destroy(){
        if(recyclerView!=null){
            recyclerView.setOnTouchListener(null);
            recyclerView.setOnFlingListener(null);
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    public interface OnPageChangeListener {
        void onPageChanged(int page);
    }

    private class FlingListener extends RecyclerView.OnFlingListener {

        @Override
        public boolean onFling(int velocityX, int velocityY) {
            DebugLog.scroll("velocityX=" + velocityX);
            if (Math.abs(velocityX) > VELOCITY_FACTOR) {
                DebugLog.scroll("offsetX=" + offsetX);
                switchPage(velocityX);
            } else {
                // A slow fling falls back to drag distance; for example, on a 900 px wide view a
                // drag of 300 px or more switches page and anything shorter snaps back.
                if (Math.abs(offsetX - startX) >= (recyclerView.getWidth() / POSITION_FACTOR)) {
                    switchPage(offsetX - startX);
                } else {
                    restorePage();
                }
            }
            // Returning true consumes every fling, so RecyclerView never runs its own fling
            // animation and movement comes only from the smoothScrollBy calls here.
            return true;
        }

        public void restorePage() {
            recyclerView.smoothScrollBy(startX - offsetX, 0);
        }

        /**
         * Only the sign of the argument matters; at the first or last page it returns without
         * scrolling. Example: width 900, curPage 2, offsetX 2200, positive sign gives curPage 3,
         * targetX 2700 and a scroll by 500.
         */
        public void switchPage(int velocityX) {
            if (velocityX > 0) {
                if (curPage + 1 >= totalPage) return;
                curPage ++;
            } else {
                if (curPage == 0) return;
                curPage --;
            }
            int targetX = curPage * recyclerView.getWidth();
            DebugLog.scroll("targetX=" + targetX);
            recyclerView.smoothScrollBy(targetX - offsetX, 0);
        }
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            DebugLog.scroll("newState "+newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // An offset exactly on a page boundary means the move has finished, so it becomes
                // the new startX and the page is reported.
                if (offsetX % recyclerView.getWidth() == 0) {
                    startX = offsetX;
                    DebugLog.scroll("startX "+startX);
                    if (onPageChangeListener != null) {
                        DebugLog.scroll("curPage "+curPage);
                        onPageChangeListener.onPageChanged(curPage);
                    }
                } else {
                    DebugLog.scroll("continueScroll velocity");
                    if (Math.abs(offsetX - startX) < (recyclerView.getWidth() / POSITION_FACTOR)) {
                        flingListener.restorePage();
                    } else {
                        // 1999 stays below VELOCITY_FACTOR, but switchPage reads only its sign, so
                        // this just sends the page in the drag's direction.
                        int velocityX = offsetX - startX > 0 ? 1000*2-1 : -(1000*2-1);
                        flingListener.switchPage(velocityX);
                    }
                }
            }
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            DebugLog.scroll("onScrolled dx="+dx+", dy="+dy);
            offsetX += dx;
            DebugLog.scroll("offsetX "+offsetX);
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setPage(int curPage) {
        if (curPage == this.curPage) return;
        if (curPage < 0 || curPage >= totalPage) return;
        DebugLog.scroll("page "+curPage);
        this.curPage = curPage;
        recyclerView.scrollToPosition(curPage);
        // Both offsets are reset to the new page's origin, so the next drag and the boundary check
        // in onScrollStateChanged are measured from this page.
        startX = offsetX = curPage * recyclerView.getWidth();
    }
}

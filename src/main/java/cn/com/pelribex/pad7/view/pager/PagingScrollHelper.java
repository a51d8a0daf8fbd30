/*
 * Snaps a horizontally scrolling RecyclerView to whole pages, taking one page to be as wide as its
 * horizontal scroll extent. The fling listener and the scroll listener share startOffset, recorded
 * when a drag begins. Both end in scrollToPage, which clamps the page number and smooth-scrolls to
 * that page's offset. Once scrolling settles exactly on a page boundary, currentPage is updated
 * and the listener is told. setUpRecycleView must run first, since pageWidth reads recyclerView.
 */
package cn.com.pelribex.pad7.view.pager;

import android.support.v7.widget.RecyclerView;

/**
 * 让横向滚动的RecyclerView一次滚动一整页：松手或甩动后停在最近的一页（甩动时停在甩动方向的下一页），
 * 页码改变时通知监听器。
 */
public class PagingScrollHelper {

    private RecyclerView recyclerView;
    private OnPageChangeListener onPageChangeListener;
    private int startOffset = 0;
    private int currentPage = 0;

    public void setUpRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Positive velocity moves toward larger offsets. With page width 800, a drag from
                // 1600 goes to page 3 (if it exists) when flung forward and to page 1 when flung
                // back. A drag from 1700 flung back stays on page 2, returning to that page's
                // start.
                int page = startOffset / pageWidth();
                if (velocityX > 0) {
                    page++;
                } else if (velocityX < 0 && startOffset % pageWidth() == 0) {
                    page--;
                }
                scrollToPage(page);
                // Returning true consumes the fling, so RecyclerView runs no fling scroll of its
                // own.
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    startOffset = rv.computeHorizontalScrollOffset();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int offset = rv.computeHorizontalScrollOffset();
                    // Settling off a boundary snaps to the nearest page. Offset 1250 with width
                    // 800 rounds 1.5625 to 2 and scrolls 350 further; the idle state after that
                    // scroll then reports the page.
                    int page = Math.round(offset / (float) pageWidth());
                    if (offset != page * pageWidth()) {
                        scrollToPage(page);
                    } else if (page != currentPage) {
                        currentPage = page;
                        if (onPageChangeListener != null) {
                            onPageChangeListener.onPageChange(page);
                        }
                    }
                }
            }
        });
    }

    private int pageWidth() {
        // The width is at least 1, so the divisions still work before the view has a width.
        return Math.max(1, recyclerView.computeHorizontalScrollExtent());
    }

    private void scrollToPage(int page) {
        // The last page index comes from the scroll range: range 1600 and width 800 give 1599 /
        // 800 = 1. An empty range gives -1 / 800 = 0.
        int maxPage = Math.max(0, (recyclerView.computeHorizontalScrollRange() - 1) / pageWidth());
        page = Math.max(0, Math.min(page, maxPage));
        int dx = page * pageWidth() - recyclerView.computeHorizontalScrollOffset();
        // No scroll is started when the view is already on the page.
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public interface OnPageChangeListener {
        void onPageChange(int index);
    }
}

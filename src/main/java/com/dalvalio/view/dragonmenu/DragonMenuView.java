/*
 * Paged grid menu built on RecyclerView. setUp installs a horizontal GridLayoutManager whose span
 * count is the row count, and a PagingScroller that handles paging and page-change callbacks.
 * calculateSize divides the measured width and height into cells, adds a decoration for margins,
 * and stores the cell size, which setAdapter then copies into the adapter. The calls must come in
 * that order: setUp sets row and column, which calculateSize divides by, and the size is read at
 * setAdapter time.
 */
package com.dalvalio.view.dragonmenu;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.dalvalio.view.dragonmenu.tool.PagingScroller;

public class DragonMenuView extends RecyclerView {

    private int row;
    private int column;

    private int mItemWidth;
    private int mItemHeight;

    private PagingScroller pagingScroller;

    private DecorationSub itemDecoration;

    public DragonMenuView(Context context) {
        super(context);
        init();
    }

    public DragonMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragonMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    public void setUp(int row, int column, PagingScroller.OnPageChangeListener listener) {
        this.row = row;
        this.column = column;

        // In a horizontal grid the span count is the number of rows, so items fill each column top
        // to bottom before moving right.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), row);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);

        pagingScroller = new PagingScroller();
        pagingScroller.setPageRowCol(row, column);
        pagingScroller.setUpRecycleView(this);
        pagingScroller.setOnPageChangeListener(listener);
    }

    public void removeOnPageChangeListener() {
        if (pagingScroller != null) {
            pagingScroller.removeOnPageChangeListener();
        }
    }

    public void destroy() {
        if (pagingScroller != null) {
            pagingScroller.destroy();
        }
    }

    public int getPageIndex() {
        if (pagingScroller != null) {
            return pagingScroller.getPageIndex();
        }
        // Before setUp there is no scroller, so the page index reads as 0.
        return 0;
    }

    public void setPage(int page) {
        if (pagingScroller != null) {
            pagingScroller.setPage(page);
        }
    }

    public void calculateSize(int margin) {
        // Drops the previous decoration so repeated calls don't stack offsets.
        removeItemDecoration(itemDecoration);
        int w = getWidth();
        // The width left over after an even split; for w=1083 and 4 columns, space=3, and with
        // margin 10 the width is (1083-3-40)/4=260.
        int space = w % column;
        int width = (w - space - margin * column) / column;
        // The view must already be laid out, since the width and height read before layout are 0.
        int h = getHeight();
        // no space
        int height = (h - margin * row) / row;

        // The leftover width is given to the first column's left offset, so the page still fills
        // the full width.
        itemDecoration = new DecorationSub(margin, space);
        addItemDecoration(itemDecoration);
        mItemWidth = width;
        mItemHeight = height;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Copies the computed cell size into the adapter before attaching it; any other adapter
        // type is refused.
        if (adapter instanceof DragonMenuAdapter) {
            ((DragonMenuAdapter) adapter).setItemSize(mItemWidth, mItemHeight);
        } else if (adapter instanceof DragonMenuBindingAdapter) {
            ((DragonMenuBindingAdapter) adapter).setItemSize(mItemWidth, mItemHeight);
        } else {
            throw new AdapterCastException();
        }
        super.setAdapter(adapter);
    }

    /**
     * Gives every cell a left margin, and the first column of each page that margin plus the
     * leftover pixels.
     */
    private class DecorationSub extends ItemDecoration {

        private int margin;
        private int space;

        public DecorationSub(int margin, int space) {
            this.margin = margin;
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            int position = parent.getChildAdapterPosition(view);
            // Positions 0 to row - 1 of each page of row * column items get the extra space; in
            // this grid those form the first column.
            if (position >= 0 && position % (column * row) < row) {
                outRect.left = margin + space;
            } else {
                outRect.left = margin;
            }
        }
    }
}

/*
 * Lays RecyclerView items out as pages of a fixed grid placed side by side horizontally, and
 * scrolls across them. itemRect computes each item's cell from its position alone.
 * onLayoutChildren sets the total width and clamps the scroll offset, and fill re-adds just the
 * items whose cells overlap the visible window. offsetX is the shared scroll state:
 * scrollHorizontallyBy moves it, and the compute methods report it with one page width as the
 * visible extent.
 */
package cn.com.pelribex.pad7.view.pager;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向分页的网格布局：每页rows行columns列，页内按行从左到右排，一页排满后排到右边的下一页。
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    private final int rows;
    private final int columns;
    private int offsetX = 0;
    private int totalWidth = 0;

    public HorizontalPageLayoutManager(int rows, int columns) {
        // Rows and columns are kept at 1 or more, so rows * columns never divides by zero.
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Example with rows 2, columns 4, a page 800 by 400 and no padding: position 13 is page 1,
     * index 5, with a cell 200 by 200. Then left = 800 + 1 * 200 = 1000 and top = 1 * 200 = 200,
     * giving (1000, 200, 1200, 400). Because of integer division, leftover pixels stay unused at
     * the right and bottom of each page.
     */
    private Rect itemRect(int position) {
        int perPage = rows * columns;
        int page = position / perPage;
        int index = position % perPage;
        int itemWidth = pageWidth() / columns;
        int itemHeight = pageHeight() / rows;
        int left = getPaddingLeft() + page * pageWidth() + (index % columns) * itemWidth;
        int top = getPaddingTop() + (index / columns) * itemHeight;
        return new Rect(left, top, left + itemWidth, top + itemHeight);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            offsetX = 0;
            totalWidth = 0;
            return;
        }
        if (state.isPreLayout()) return;
        // The page count rounds up: 13 items at 8 per page give 12 / 8 + 1 = 2 pages.
        int pages = (getItemCount() - 1) / (rows * columns) + 1;
        totalWidth = pages * pageWidth();
        // Clamps a kept offset into the new range, for example after items are removed, so the
        // view never sits past the last page. Math.max(0, ...) also covers content narrower than
        // one page.
        offsetX = Math.max(0, Math.min(offsetX, totalWidth - pageWidth()));
        fill(recycler);
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every attached view is scrapped first and only visible cells are added back, so items
        // scrolled off screen go back to the recycler.
        detachAndScrapAttachedViews(recycler);
        int visibleLeft = offsetX;
        int visibleRight = offsetX + getWidth();
        // Each pass visits every position, so the cost grows with the whole item count, not just
        // the visible page.
        for (int i = 0; i < getItemCount(); i++) {
            Rect rect = itemRect(i);
            if (rect.right <= visibleLeft || rect.left >= visibleRight) continue;
            View view = recycler.getViewForPosition(i);
            addView(view);
            // Passing the parent size minus the cell size as used space limits measurement to
            // about the cell's size.
            int widthUsed = getWidth() - rect.width();
            int heightUsed = getHeight() - rect.height();
            measureChildWithMargins(view, widthUsed, heightUsed);
            // Cells are kept in content coordinates, and subtracting offsetX turns them into
            // screen positions.
            layoutDecoratedWithMargins(view, rect.left - offsetX, rect.top, rect.right - offsetX, rect.bottom);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, totalWidth - pageWidth());
        // Example: offsetX 700, dx 200 and max 800 give newOffset 800 and consumed 100. Returning
        // less than dx tells RecyclerView the edge was reached.
        int newOffset = Math.max(0, Math.min(offsetX + dx, max));
        int consumed = newOffset - offsetX;
        offsetX = newOffset;
        fill(recycler);
        return consumed;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }
}

/*
 * Horizontal RecyclerView that pages one item at a time: init sets a horizontal
 * LinearLayoutManager and wires a PageScroller, and the public methods pass the page listener,
 * page count and page selection through to it.
 */
package com.dalvalio.view.dragonmenu.style;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class StyleMenuView extends RecyclerView {

    private PageScroller pageScroller;

    public StyleMenuView(Context context) {
        super(context);
        init();
    }

    public StyleMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StyleMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);

        pageScroller = new PageScroller();
        pageScroller.setUpRecycleView(this);
    }

    public void setOnPageChangeListener(PageScroller.OnPageChangeListener listener) {
        pageScroller.setOnPageChangeListener(listener);
    }

    public void setPage(int page) {
        pageScroller.setPage(page);
    }

    /**
     * Must be called before setPage, which rejects every page while the total is 0.
     */
    public void setTotalPage(int totalPage) {
        pageScroller.setTotalPage(totalPage);
    }

    public int getPageIndex() {
        if (pageScroller != null) {
            return pageScroller.getPageIndex();
        }
        return 0;
    }

}

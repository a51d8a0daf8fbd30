/*
 * Item holder that can also close the search page; the fragment calls onSearchBack from both back
 * controls.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

public interface IDealSearchHolder extends IDealItemHolder {
    void onSearchBack();
}

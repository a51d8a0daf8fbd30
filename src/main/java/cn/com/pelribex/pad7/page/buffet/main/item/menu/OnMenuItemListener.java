package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import android.view.View;

/**
 * Callbacks from menu item views, each given the view, its position and the MenuItem.
 */
public interface OnMenuItemListener {
    void onLongClickImage(View view, int position, MenuItem item);

    void onClickImage(View view, int position, MenuItem item);

    /**
     * Only adding reports whether it is a half portion. Add and minus both receive an adapter
     * observer.
     */
    void onAddItem(View view, int position, MenuItem item,MenuAdapterObserver adapterObserver,boolean isHalf);

    void onMinusItem(View view, int position, MenuItem item,MenuAdapterObserver adapterObserver);

    void onEdit(View view, int position, MenuItem item);
}

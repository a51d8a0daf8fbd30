/*
 * Callbacks that tell a menu adapter to redraw everything, one position, or the item behind a view
 * bean.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

public interface MenuAdapterObserver {

    void notifyDataSetChanged();

    void notifyItemChanged(int position);

    void notifyVideoItemChange(ItemViewBean menuItem);

    void notifyItemChanged(ItemViewBean menuItem);
}

/*
 * Lets page item views ask their host to open a set meal or add an item to the order.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.normal;

import android.view.View;

import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

public interface IItemPageHolder {

    void showSetmeal(ItemViewBean itemViewBean);

    void addItemToOrder(View view, ItemViewBean bean, double count, double assistUnitCount);
}

/*
 * Declares what a dish-list fragment can ask its host to do. This includes opening the gallery,
 * set-meal, search and minus-item views, and refreshing or reloading the order. It also covers
 * passing on server orders and time-based price changes, running the add-to-cart animation from a
 * view, and reading or updating the member number.
 */
package cn.com.pelribex.pad7.page.buffet.main;

import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.http.bean.response.TimeItem;
import cn.com.pelribex.pad7.model.order.OrderPack;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import java.util.List;

public interface IItemsHolder extends IFragmentHolder {

    void loadItemsFinish();

    void showGallery(ItemViewBean data);

    void showSetmeal(ItemViewBean data);

    void showDarkGallery(ItemViewBean data);

    void editOrderItem(long itemId);

    void showSearch();

    void toOrderListRefresh();

    void notifyOrderChanged();

    void initArrangeOrderData();

    void reloadOrderAll();

    void showMinusItems(long itemId);

    void orderServerItems(OrderPack orderPack);

    void runTimePriceChanged(List<TimeItem> times);

    void startAddAnimation(View view, final ItemBean itembean, double num);

    void updateVipNumber(@Nullable String numberNew);

    String getVipNumber();

    void initOnlineOrderData();
}

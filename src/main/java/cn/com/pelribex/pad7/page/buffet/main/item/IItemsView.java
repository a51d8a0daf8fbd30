/*
 * View contract the items presenter drives to push class lists, server orders, refresh and warning
 * notices, time-based price changes, background images and add animations back to the screen.
 * BaseItemFragment implements part of it and leaves the rest to its subclasses.
 */
package cn.com.pelribex.pad7.page.buffet.main.item;

import android.view.View;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.http.bean.response.TimeItem;
import cn.com.pelribex.pad7.model.order.OrderPack;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import java.util.List;

public interface IItemsView extends BaseView {

    void showItemClasses(List<ItemClassViewBean> ItemClasses);

    void orderServerItems(OrderPack orderPack);

    void toOrderListRefresh();

    void refreshItems();

    void notifyItemChanged(ItemBean itemBean);

    void notifyOrderChanged();

    void postWarningItemLimit(String msg);

    void setItemChanged(ItemViewBean itemViewBean);

    int getCurrentPage();

    void runTimePriceChanged(List<TimeItem> discountTime);

    void loadBackgroundImage(String imageUrl);

    void startAddAnimation(View view,ItemViewBean itemViewBean,double count);


}

/*
 * The calls a feast screen must support: showing order rows, total and added prices, count, item
 * classes, paged items, a background image and the title, plus notices of a successful order, a
 * refresh and a changed item.
 */
package cn.com.pelribex.pad7.page.buffet.feast;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import java.util.List;

public interface FeastView extends BaseView{

    void showOrders(List<FeastOrderItem> orderItems);

    void setTotalPrice(CharSequence total);

    /**
     * The parameter is named total but sets the added price.
     */
    void setAddPrice(CharSequence total);

    void setTotalCount(String count);

    void showItemClasses(List<ItemClassViewBean> viewBeanList);

    void buildPages(List<Object> itemList, int type);

    void loadBackgroundImage(String url);

    void addOrderSuccess();

    void setFeastTitle(String title);

    void notifyItemRefresh();

    void setPriceText(String priceStr);

    void setItemChanged(ItemViewBean item);
}

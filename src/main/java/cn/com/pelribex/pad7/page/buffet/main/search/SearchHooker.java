/*
 * Defines what the order side provides to search through SearchProvider: counts, how much can be
 * added or removed, changes to the order, checks on confirm data and editing an item already
 * ordered.
 */
package cn.com.pelribex.pad7.page.buffet.main.search;

import android.support.v4.app.FragmentManager;

import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

public interface SearchHooker {

    double getCount(ItemViewBean itemBean);

    /**
     * isHalf asks for the amount of a half portion rather than a whole one.
     */
    double getAddableCount(ItemViewBean itemBean, boolean isHalf);

    //获取加菜时默认显示数
    double getAddStartNumber(ItemViewBean itemBean, boolean isHalf);

    double getOrderCount(ItemViewBean itemBean);

    void addItemToOrder(ItemViewBean itemBean, double count, double number);

    /**
     * restCount is passed on unchanged from SearchProvider.minusItemFromOrder.
     */
    void minusItemFromOrder(ItemViewBean itemBean, double restCount);

    double getReducibleCount(ItemViewBean itemBean);

    void collectMinusItems(long itemId);

    //加菜数量判断
    void checkConfirmData(ItemViewBean itemBean,ConfirmData confirmData);

    void splitMoreEatBean(ItemViewBean itemBean, ConfirmData data);

    //编辑已点
    void editItem(long itemId, FragmentManager fragmentManager);
}

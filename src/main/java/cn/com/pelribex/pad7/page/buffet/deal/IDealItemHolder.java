/*
 * Callbacks a deal item page needs from its container: the shared DealPresenter and DealViewBean,
 * the plan flag that picks the page layout, and actions to add, remove, size or edit set-meal
 * sub-items.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.view.View;

import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.view.viewbean.DealViewBean;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

public interface IDealItemHolder extends IFragmentHolder {
    DealPresenter getPresenter();

    boolean isSystemPlan();

    DealViewBean getDealViewBean();

    void showItemSize(View item, SetmealItemExtend itemExtend, double defaultCount);

    void editItem(long itemId, long sizeId);

    void search();

    /**
     * The search fragment passes the tapped amount, 1 or 0.5, as lastCount and 0 as baseCount.
     */
    void addItemToOrder(SetmealItemExtend recordItem, double lastCount, double baseCount);

    void minusItemFromOrder(SetmealItemExtend recordItem);
}

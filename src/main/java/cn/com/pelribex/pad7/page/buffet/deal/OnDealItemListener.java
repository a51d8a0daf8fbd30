/*
 * Tap events from deal item tiles, handled by the search fragment's listener to add, remove or
 * edit a sub-item.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.view.View;

import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

public interface OnDealItemListener {
    /**
     * isHalf asks for half a portion; the fragment turns it into a count of 0.5 instead of 1.
     */
    void onAddDealItem(View view, SetmealItemExtend item, boolean isHalf);

    void onMinusDealItem(View v, SetmealItemExtend item);

    void onEdit(int position, SetmealItemExtend subItem);
}

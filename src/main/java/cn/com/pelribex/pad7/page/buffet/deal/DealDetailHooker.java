/*
 * Lets a caller supply a set-meal item's count and whether it is editable.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

public interface DealDetailHooker {
    double getCount(SetmealItemExtend item);

    boolean isEditable(SetmealItemExtend item);
}

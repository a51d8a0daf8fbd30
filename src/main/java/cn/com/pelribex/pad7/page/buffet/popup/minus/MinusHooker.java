/*
 * Callbacks that decide and apply count changes when an item's plus, minus or remove control
 * fires.
 */
package cn.com.pelribex.pad7.page.buffet.popup.minus;

public interface MinusHooker<T> {

    double getAddableCount(MinusItem<T> item);

    void onPlusItem(MinusItem<T> item, double plusCount);

    double getReduceToCount(MinusItem<T> item);

    void onMinusItem(MinusItem<T> item, double lastCount);

    void onRemoveItem(MinusItem<T> item);

}

/*
 * Pairs an int index with an OrderSideItem; the setter keeps the given reference, so later changes
 * to that item show through here.
 */
package cn.com.pelribex.pad7.view.viewbean;

public class OrderConfirmItem {
    private int index;
    private OrderSideItem memoryOrderItem;

    public OrderSideItem getMemoryOrderItem() {
        return memoryOrderItem;
    }

    public void setMemoryOrderItem(OrderSideItem memoryOrderItem) {
        this.memoryOrderItem = memoryOrderItem;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

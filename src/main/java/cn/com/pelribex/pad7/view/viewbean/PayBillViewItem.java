/*
 * Extends OrderSideItem with an int item type and a second price string, and inherits the base
 * constructor's defaults and its shallow clone.
 */
package cn.com.pelribex.pad7.view.viewbean;

public class PayBillViewItem extends OrderSideItem {
    private int itemType;
    private String singlePrice;

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}

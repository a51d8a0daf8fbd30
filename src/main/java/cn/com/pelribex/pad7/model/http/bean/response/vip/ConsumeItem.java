/*
 * Holds one dish line from a member's past order: name, size, recent price and amount, ordered
 * quantity, and the sell-out and purchase-limit flags. It also keeps a grouping index and a
 * selection flag beside the order data. It has only getters and setters, with no logic.
 */
package cn.com.pelribex.pad7.model.http.bean.response.vip;

public class ConsumeItem {
    private String itemName;
    private String itemSizeName;
    private double price;//最近售价
    private double lastSubTotal;//最近金额
    /**
     * This is a float, unlike the double money fields, so fractional quantities are kept but with
     * less precision. It is widened to double when mixed into double arithmetic.
     */
    private float count;//点餐数量
    private double lastMakeFee;//最近点餐明细单价

    private int isSellOut;//0：未沽清 1：沽清
    private int isLimitQuantity;//0:不限购 1：限购

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemSizeName() {
        return itemSizeName;
    }

    public void setItemSizeName(String itemSizeName) {
        this.itemSizeName = itemSizeName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getLastSubTotal() {
        return lastSubTotal;
    }

    public void setLastSubTotal(double lastSubTotal) {
        this.lastSubTotal = lastSubTotal;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public double getLastMakeFee() {
        return lastMakeFee;
    }

    public void setLastMakeFee(double lastMakeFee) {
        this.lastMakeFee = lastMakeFee;
    }

    public int getIsSellOut() {
        return isSellOut;
    }

    public void setIsSellOut(int isSellOut) {
        this.isSellOut = isSellOut;
    }

    public int getIsLimitQuantity() {
        return isLimitQuantity;
    }

    public void setIsLimitQuantity(int isLimitQuantity) {
        this.isLimitQuantity = isLimitQuantity;
    }

    /**
     * This is a primitive, so it reads 0 until setGroupIndex is called, and every item then has
     * the same index.
     */
    private int groupIndex; //排序使用

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    /**
     * It is exposed as the bean property "selected" through isSelected and setSelected, and it is
     * false until set.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

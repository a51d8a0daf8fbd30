/*
 * Carries an item id, an item size id and a quantity.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

public class ItemUpdate {

    private long itemId;
    private long itemSizeId;
    private double qty;

    /**
     * With the no-argument constructor both ids start at 0 and qty at 0.0 until the setters run.
     */
    public ItemUpdate(){}

    /**
     * Sets all three fields at once, in the order item id, size id, quantity.
     */
    public ItemUpdate(long itemId, long itemSizeId, double qty) {
        this.itemId = itemId;
        this.itemSizeId = itemSizeId;
        this.qty = qty;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }
}

/*
 * Identifies one dish in a bill merge by its scId, item id, item size id and name, and gives the
 * quantity to merge.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

/**
 * 并单的品项
 */
public class MergeItem {

    /**
     * SwitchItem opens with the same five fields and then adds auxiliary-unit data.
     */
    private long scId;

    private long itemId;

    private String itemName;

    private long itemSizeId;

    /**
     * qty is a double, so a fractional amount such as 0.5 passes through unchanged; it reads 0.0
     * if not set.
     */
    private double qty;

    public long getScId() {
        return scId;
    }

    public void setScId(long scId) {
        this.scId = scId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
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

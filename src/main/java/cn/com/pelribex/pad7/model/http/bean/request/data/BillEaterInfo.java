/*
 * Holds one eater count for a bill: eaterQty eaters of type eaterTypeId, tied to an item and an
 * item size. Every field is primitive, so anything unset reads as 0.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

public class BillEaterInfo {
    private long itemId;
    private long itemSizeId;
    private long eaterTypeId;
    private int eaterQty;

    public long getEaterTypeId() {
        return eaterTypeId;
    }

    public void setEaterTypeId(long eaterTypeId) {
        this.eaterTypeId = eaterTypeId;
    }

    public int getEaterQty() {
        return eaterQty;
    }

    public void setEaterQty(int eaterQty) {
        this.eaterQty = eaterQty;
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
}

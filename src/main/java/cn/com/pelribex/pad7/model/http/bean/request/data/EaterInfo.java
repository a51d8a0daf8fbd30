/*
 * Pairs an eater id and count with an item and a size. It has the same shape as BillEaterInfo
 * except that the id field is eaterId rather than eaterTypeId, and all fields are primitives that
 * default to 0.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

public class EaterInfo {
    private long eaterId;
    private int eaterQty;
    private long itemId;
    private long itemSizeId;

    public long getEaterId() {
        return eaterId;
    }

    public void setEaterId(long eaterId) {
        this.eaterId = eaterId;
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

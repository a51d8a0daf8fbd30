/*
 * Marks one dish line as served, identifying it by scId, item id and size id and giving the
 * quantity.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

/**
 * 上菜的品项
 */
public class ServeItems {

    private long scId;

    private long itemId;

    private long itemSizeId;

    /**
     * qty is a double, so part quantities are carried as they are.
     */
    private double qty;

    /**
     * -1 撤销上菜
     */
    private int times;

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

    /**
     * An unset times reads 0, which is distinct from the -1 that undoes serving.
     */
    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}

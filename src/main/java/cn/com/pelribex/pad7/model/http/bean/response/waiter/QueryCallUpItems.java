/*
 * Describes one dish in a call-up query: item and size ids and names, quantity, timing values, a
 * package id and the serve time. Ids and numbers are primitives that read 0 until set. Only upTime
 * starts as an empty string, so it is non-null unless it is set to null.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

public class QueryCallUpItems {
    /**
     * 序列号
     */
    private int fromAddTime;

    public int getFromAddTime() {
        return fromAddTime;
    }

    public void setFromAddTime(int fromAddTime) {
        this.fromAddTime = fromAddTime;
    }

    /**
     * 商品唯一标识
     */
    private long scId;

    public long getScId() {
        return scId;
    }

    public void setScId(long scId) {
        this.scId = scId;
    }

    /**
     * 商品实体ID
     */
    private long itemId;
    /**
     * 商品名称
     */
    private String itemName;

    /**
     * 商品数量
     */
    private double lastQty;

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

    public double getLastQty() {
        return lastQty;
    }

    /**
     * 规格ID
     */
    private long itemSizeId;
    /**
     * 规格名称
     */
    private String itemSizeName;

    public long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public String getItemSizeName() {
        return itemSizeName;
    }

    public void setItemSizeName(String itemSizeName) {
        this.itemSizeName = itemSizeName;
    }

    public void setLastQty(double lastQty) {
        this.lastQty = lastQty;
    }

    /**
     * 上菜状态 未上菜- 保留
     */
    private int addDuration;

    public int getAddDuration() {
        return addDuration;
    }

    public void setAddDuration(int addDuration) {
        this.addDuration = addDuration;
    }

    /**
     * This is a primitive long, so a dish with no package id reads 0.
     */
    private long pkgId;//套餐的pkgId
    /**
     * It starts as "" rather than null, so String methods on getUpTime do not throw unless null is
     * set.
     */
    private String upTime = "";//已上菜的上菜时间

    public long getPkgId() {
        return pkgId;
    }

    public void setPkgId(long pkgId) {
        this.pkgId = pkgId;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }
}

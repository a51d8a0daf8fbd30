/*
 * Holds one row of the self_detail table: a plan id, an item and size id, a limit type and
 * quantity, and two hide flags. SelfFreeDetailBeanDao builds it from cursors through the full
 * constructor and writes it back through the getters.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 自助方案明细
 */
public class SelfFreeDetailBean {

    /**
     * Boxed so it can be null. A null key leaves the _id parameter unbound on insert, SQLite
     * assigns the row id, and the DAO stores it here afterwards.
     */
    private Long uniqueId;

    private long promoteId;

    private long itemId;

    private long itemSizeId;

    private int limitType;

    /**
     * Kept as a double and stored in a REAL column, so fractional limits survive a round trip.
     */
    private double limitQty;

    private boolean isBuffetHide;

    private boolean isSingleHide;

    /**
     * Argument order is the column order the DAO reads in, from _id first to IS_SINGLE_HIDE last.
     */
    public SelfFreeDetailBean(Long uniqueId, long promoteId, long itemId, long itemSizeId, int limitType, double limitQty, boolean isBuffetHide, boolean isSingleHide) {
        this.uniqueId = uniqueId;
        this.promoteId = promoteId;
        this.itemId = itemId;
        this.itemSizeId = itemSizeId;
        this.limitType = limitType;
        this.limitQty = limitQty;
        this.isBuffetHide = isBuffetHide;
        this.isSingleHide = isSingleHide;
    }

    public SelfFreeDetailBean() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getPromoteId() {
        return this.promoteId;
    }

    public void setPromoteId(long promoteId) {
        this.promoteId = promoteId;
    }

    public long getItemId() {
        return this.itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getItemSizeId() {
        return this.itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public int getLimitType() {
        return this.limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public double getLimitQty() {
        return this.limitQty;
    }

    public void setLimitQty(double limitQty) {
        this.limitQty = limitQty;
    }

    public boolean getIsBuffetHide() {
        return this.isBuffetHide;
    }

    public void setIsBuffetHide(boolean isBuffetHide) {
        this.isBuffetHide = isBuffetHide;
    }

    public boolean getIsSingleHide() {
        return this.isSingleHide;
    }

    public void setIsSingleHide(boolean isSingleHide) {
        this.isSingleHide = isSingleHide;
    }
}

/*
 * Plain data holder that links a hotpot type code to an item id and an item size id, with a
 * nullable uniqueId as its own row key. A row is built either all at once through the full
 * constructor, or empty and then filled in through the setters.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 底料菜品对应关系数据表
 */
public class HotpotItem {

    /**
     * Boxed Long, so unlike the other fields it can be null, for example before a key exists.
     */
    private Long uniqueId;

    private int hotpotType;

    private long itemid;

    private long itemSizeId;

    public HotpotItem(Long uniqueId, int hotpotType, long itemid, long itemSizeId) {
        this.uniqueId = uniqueId;
        this.hotpotType = hotpotType;
        this.itemid = itemid;
        this.itemSizeId = itemSizeId;
    }

    public HotpotItem() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getHotpotType() {
        return this.hotpotType;
    }

    public void setHotpotType(int hotpotType) {
        this.hotpotType = hotpotType;
    }

    public long getItemid() {
        return this.itemid;
    }

    public void setItemid(long itemid) {
        this.itemid = itemid;
    }

    public long getItemSizeId() {
        return this.itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }
}

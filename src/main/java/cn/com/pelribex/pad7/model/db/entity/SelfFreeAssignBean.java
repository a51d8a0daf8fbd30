/*
 * Holds one self_assign row, an item id and item size id pair, under a nullable uniqueId key that
 * the database fills on insert through SelfFreeAssignBeanDao.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 自助指定菜品
 */
public class SelfFreeAssignBean {

    /**
     * Row key in _id; left null before insert so SQLite assigns it, after which the DAO writes it
     * back here.
     */
    private Long uniqueId;

    /**
     * Stored in ITEM_ID, which is NOT NULL, so an unset value is stored as 0.
     */
    private long itemId;

    private long itemSizeId;

    public SelfFreeAssignBean(Long uniqueId, long itemId, long itemSizeId) {
        this.uniqueId = uniqueId;
        this.itemId = itemId;
        this.itemSizeId = itemSizeId;
    }

    public SelfFreeAssignBean() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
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
}

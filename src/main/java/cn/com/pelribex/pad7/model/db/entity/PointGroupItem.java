/*
 * Holds one link from a group id to an item id and an item size id, keyed by a nullable uniqueId;
 * PointGroupItemDao stores it in point_group_item. The three ids are primitive longs, so a bean
 * built with the no-arg constructor holds 0 in each until they are set.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 台位组与菜品对应关系
 */
public class PointGroupItem {

    private Long uniqueId;

    /**
     * 台位组id
     */
    private long groupId;

    /**
     * 菜品id
     */
    private long itemId;

    /**
     * 规格id
     */
    private long itemSizeId;

    /**
     * Argument order matches the columns PointGroupItemDao.readEntity reads, with _id first.
     */
    public PointGroupItem(Long uniqueId, long groupId, long itemId, long itemSizeId) {
        this.uniqueId = uniqueId;
        this.groupId = groupId;
        this.itemId = itemId;
        this.itemSizeId = itemSizeId;
    }

    public PointGroupItem() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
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

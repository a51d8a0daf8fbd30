/*
 * Holds one row linking an item and an item size to a method group by their ids;
 * MethodGroupItemDao persists it in method_group_item. uniqueId is the row's own key and is boxed,
 * so it is null before insertion. The three link ids are primitives and always hold a value, 0
 * when never set.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 菜品与做法组的对应关系
 */
public class MethodGroupItem {

    private Long uniqueId;

    /**
     * 菜品id
     */
    private long itemId;

    /**
     * 规格id
     */
    private long itemSizeId;

    /**
     * 做法组id
     */
    private long groupId;

    public MethodGroupItem(Long uniqueId, long itemId, long itemSizeId, long groupId) {
        this.uniqueId = uniqueId;
        this.itemId = itemId;
        this.itemSizeId = itemSizeId;
        this.groupId = groupId;
    }

    public MethodGroupItem() {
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

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}

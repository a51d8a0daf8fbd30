/*
 * Holds one link between a menu item, identified by item id and item size id, and a method group.
 * Alongside the link it carries the group's display name, whether the group is required, its
 * selection mode, an optional quantity limit and a sort position. It is a plain value object: each
 * field is set either through the full constructor or through its setter, and nothing here reads
 * or checks the values.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 菜谱菜品与做法组的对应关系
 */
public class MethodGroupMenu {

    private long itemId;

    private long itemSizeId;

    private long groupId;

    private String groupName;

    private boolean isNeed;

    private int selectModel;

    /**
     * Boxed so it can be null, unlike every other field here; a caller unboxing it into an int
     * must check for null first or a NullPointerException follows.
     */
    private Integer limitedQty;

    private int sortOrder;

    public MethodGroupMenu(long itemId, long itemSizeId, long groupId, String groupName, boolean isNeed, int selectModel, Integer limitedQty, int sortOrder) {
        this.itemId = itemId;
        this.itemSizeId = itemSizeId;
        this.groupId = groupId;
        this.groupName = groupName;
        this.isNeed = isNeed;
        this.selectModel = selectModel;
        this.limitedQty = limitedQty;
        this.sortOrder = sortOrder;
    }

    /**
     * Leaves ids, flags, selectModel and sortOrder at zero or false, and groupName and limitedQty
     * at null, until setters fill them.
     */
    public MethodGroupMenu() {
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

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean getIsNeed() {
        return this.isNeed;
    }

    public void setIsNeed(boolean isNeed) {
        this.isNeed = isNeed;
    }

    public int getSelectModel() {
        return this.selectModel;
    }

    public void setSelectModel(int selectModel) {
        this.selectModel = selectModel;
    }

    public Integer getLimitedQty() {
        return this.limitedQty;
    }

    public void setLimitedQty(Integer limitedQty) {
        this.limitedQty = limitedQty;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}

/*
 * Holds one row that links an item, a method group and a method, with a default-selection flag and
 * an optional sort number. MethodMenuDao maps it to the method_menu table, building it through the
 * all-arguments constructor and refilling it through the setters.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 菜品、做法组和做法的对应关系表
 */
public class MethodMenu {

    /**
     * 菜品id
     */
    private long itemId;

    /**
     * 做法组id
     */
    private long groupId;

    /**
     * 做法id
     */
    private long methodId;

    /**
     * 是否默认选中做法
     */
    private boolean isDefaultSelect;

    /**
     * 做法排序号
     */
    private Integer sortOrder;


    /**
     * sortOrder may be null, and is then stored as NULL; isDefaultSelect is stored as 1 or 0.
     */
    public MethodMenu(long itemId, long groupId, long methodId,
            boolean isDefaultSelect, Integer sortOrder) {
        this.itemId = itemId;
        this.groupId = groupId;
        this.methodId = methodId;
        this.isDefaultSelect = isDefaultSelect;
        this.sortOrder = sortOrder;
    }

    public MethodMenu() {
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getMethodId() {
        return methodId;
    }

    public void setMethodId(long methodId) {
        this.methodId = methodId;
    }

    /**
     * This getter is named getIsDefaultSelect rather than isDefaultSelect, and MethodMenuDao calls
     * it by this name when binding.
     */
    public boolean getIsDefaultSelect() {
        return this.isDefaultSelect;
    }

    public void setIsDefaultSelect(boolean isDefaultSelect) {
        this.isDefaultSelect = isDefaultSelect;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }
}

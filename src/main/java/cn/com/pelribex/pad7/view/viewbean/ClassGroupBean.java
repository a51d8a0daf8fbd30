/*
 * A mutable data holder for one group entry, with plain getters and setters and no logic of its
 * own.
 */
package cn.com.pelribex.pad7.view.viewbean;

/**
 * 分组用的菜品类别：标题行显示"类别名(数量)"，按sortOrder排序（没有时按itemCode）
 */
public class ClassGroupBean {
    private long itemClassId;
    private String itemClassName;
    private String itemCode;
    /**
     * sortOrder is a boxed Integer, so it can be null when no order is given. The primitive fields
     * read 0 or false until they are set.
     */
    private Integer sortOrder;
    /**
     * A plain int count that nothing in this class keeps in step with any list.
     */
    private int itemCount;
    /**
     * "其他"类别
     */
    private boolean isOther;

    public long getItemClassId() {
        return itemClassId;
    }

    public void setItemClassId(long itemClassId) {
        this.itemClassId = itemClassId;
    }

    public String getItemClassName() {
        return itemClassName;
    }

    public void setItemClassName(String itemClassName) {
        this.itemClassName = itemClassName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public boolean isOther() {
        return isOther;
    }

    public void setOther(boolean other) {
        isOther = other;
    }
}

/*
 * Holds one row that links a method group id to a method id, with an optional sort number.
 * MethodGroupMethodDao builds it through the all-arguments constructor and refills it through the
 * setters.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 做法组和做法的对应关系表
 */
public class MethodGroupMethod {

    /**
     * 做法组id
     */
    private long groupId;

    /**
     * 做法id
     */
    private long methodId;

    /**
     * 做法排序号
     */
    private Integer sortOrder;


    /**
     * sortOrder may be null, and the DAO then stores NULL in SORT_ORDER.
     */
    public MethodGroupMethod(long groupId, long methodId, Integer sortOrder) {
        this.groupId = groupId;
        this.methodId = methodId;
        this.sortOrder = sortOrder;
    }

    public MethodGroupMethod() {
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

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }
}

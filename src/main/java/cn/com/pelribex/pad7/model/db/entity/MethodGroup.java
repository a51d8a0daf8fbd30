/*
 * Holds one method group row. uniqueId is the table key; groupId, groupCode, groupName, isNeed,
 * selectModel and limitedQty are the stored values. MethodGroupDao persists it in method_group.
 * uniqueId and limitedQty are boxed so they can be null: a null uniqueId makes the DAO's hasKey
 * report no key, and a null limitedQty is stored as NULL. The table has no uniqueness rule on
 * groupId, so several rows may share one.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 做法组
 */
public class MethodGroup {

    private Long uniqueId;

    /**
     * 做法组id
     */
    private long groupId;

    /**
     * 做法组编码
     */
    private String groupCode;

    /**
     * 做法组名称
     */
    private String groupName;

    /**
     * 是否必选
     */
    private boolean isNeed;

    /**
     * 选择方式
     */
    private int selectModel;

    /**
     * 限选数量
     */
    private Integer limitedQty;

    /**
     * Takes values in table column order, the order in which MethodGroupDao.readEntity passes
     * them.
     */
    public MethodGroup(Long uniqueId, long groupId, String groupCode, String groupName, boolean isNeed, int selectModel, Integer limitedQty) {
        this.uniqueId = uniqueId;
        this.groupId = groupId;
        this.groupCode = groupCode;
        this.groupName = groupName;
        this.isNeed = isNeed;
        this.selectModel = selectModel;
        this.limitedQty = limitedQty;
    }

    public MethodGroup() {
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

    public String getGroupCode() {
        return this.groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Named getIsNeed rather than isNeed; MethodGroupDao calls it by this name when binding.
     */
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
}

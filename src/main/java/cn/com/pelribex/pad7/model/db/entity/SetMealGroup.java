/*
 * Holds one group of a set meal as a row of the setmeal_group table, which SetMealGroupDao reads
 * and writes. Seven fields map to columns. selectedMinQty and selectedMaxQty live only in memory,
 * because the DAO neither binds nor reads them.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 套餐分组
 */
public class SetMealGroup {

    /**
     * This is the row key. It stays null until the DAO inserts the entity, and then
     * updateKeyAfterInsert stores the row id SQLite assigned; hasKey treats null as an entity that
     * has no row yet.
     */
    private Long uniqueId;

    /**
     * 套餐id
     */
    private long pkgId;

    /**
     * 分组id
     */
    private long pkgClassId;

    /**
     * 分组编码
     */
    private String pkgClassCode;

    /**
     * 分组名称
     */
    private String pkgClassName;

    /**
     * 最少选择数量
     */
    private double choiceMinQty;

    /**
     * 最多选择数量
     */
    private double choiceQty;

    /**
     * This is not a table column, so it is 0.0 on every loaded entity until code sets it, and it
     * is lost when the entity is saved and read back.
     */
    private double selectedMinQty;

    /**
     * Like selectedMinQty, this is kept in memory only, and both constructors leave it at 0.0.
     */
    private double selectedMaxQty;

    /**
     * SetMealGroupDao.readEntity calls this with arguments in the order of columns 0 to 6, so the
     * two selected quantities stay at 0.0.
     */
    public SetMealGroup(Long uniqueId, long pkgId, long pkgClassId, String pkgClassCode, String pkgClassName, double choiceMinQty, double choiceQty) {
        this.uniqueId = uniqueId;
        this.pkgId = pkgId;
        this.pkgClassId = pkgClassId;
        this.pkgClassCode = pkgClassCode;
        this.pkgClassName = pkgClassName;
        this.choiceMinQty = choiceMinQty;
        this.choiceQty = choiceQty;
    }

    public SetMealGroup() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getPkgId() {
        return this.pkgId;
    }

    public void setPkgId(long pkgId) {
        this.pkgId = pkgId;
    }

    public long getPkgClassId() {
        return this.pkgClassId;
    }

    public void setPkgClassId(long pkgClassId) {
        this.pkgClassId = pkgClassId;
    }

    public String getPkgClassCode() {
        return this.pkgClassCode;
    }

    public void setPkgClassCode(String pkgClassCode) {
        this.pkgClassCode = pkgClassCode;
    }

    public String getPkgClassName() {
        return this.pkgClassName;
    }

    public void setPkgClassName(String pkgClassName) {
        this.pkgClassName = pkgClassName;
    }

    public double getChoiceMinQty() {
        return this.choiceMinQty;
    }

    public void setChoiceMinQty(double choiceMinQty) {
        this.choiceMinQty = choiceMinQty;
    }

    public double getChoiceQty() {
        return this.choiceQty;
    }

    public void setChoiceQty(double choiceQty) {
        this.choiceQty = choiceQty;
    }

    public double getSelectedMinQty() {
        return this.selectedMinQty;
    }

    public void setSelectedMinQty(double selectedMinQty) {
        this.selectedMinQty = selectedMinQty;
    }

    public double getSelectedMaxQty() {
        return this.selectedMaxQty;
    }

    public void setSelectedMaxQty(double selectedMaxQty) {
        this.selectedMaxQty = selectedMaxQty;
    }
}

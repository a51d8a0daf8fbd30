/*
 * Holds one point record as a plain mutable bean. It carries a primitive long id, three nullable
 * text fields (code, name, display name), area and type ids, minimum, maximum and default
 * capacities, and a boolean flag. PointDao reads and writes it against the POINT table. Every
 * numeric field and the flag are primitives, so an object made with the no-arg constructor starts
 * with id 0, capacities 0 and the flag false, and the setters store any value as given.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 台位
 */
public class Point {

    /**
     * 台位id
     */
    private long id;

    /**
     * 台位编码
     */
    private String code;

    /**
     * 台位名称
     */
    private String name;

    /**
     * 显示名称
     */
    private String displayName;

    /**
     * 区域id
     */
    private long areaId;

    /**
     * 台位类型id
     */
    private long typeId;

    /**
     * 最小容量
     */
    private int minCapacity;

    /**
     * 最大容量
     */
    private int maxCapacity;

    /**
     * 默认人数
     */
    private int defCapacity;

    /**
     * 加菜时是否自动加服务费
     */
    private boolean isAddServiceWhenAddorder;

    /**
     * Parameter order is the POINT column order that PointDao.readEntity passes in, from _id
     * through IS_ADD_SERVICE_WHEN_ADDORDER.
     */
    public Point(long id, String code, String name, String displayName, long areaId, long typeId, int minCapacity, int maxCapacity, int defCapacity, boolean isAddServiceWhenAddorder) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.displayName = displayName;
        this.areaId = areaId;
        this.typeId = typeId;
        this.minCapacity = minCapacity;
        this.maxCapacity = maxCapacity;
        this.defCapacity = defCapacity;
        this.isAddServiceWhenAddorder = isAddServiceWhenAddorder;
    }

    /**
     * Leaves every field at its Java default, id 0 and flag false, until setters or PointDao's
     * in-place readEntity fill it.
     */
    public Point() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getAreaId() {
        return this.areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public long getTypeId() {
        return this.typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public int getMinCapacity() {
        return this.minCapacity;
    }

    public void setMinCapacity(int minCapacity) {
        this.minCapacity = minCapacity;
    }

    public int getMaxCapacity() {
        return this.maxCapacity;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public int getDefCapacity() {
        return this.defCapacity;
    }

    public void setDefCapacity(int defCapacity) {
        this.defCapacity = defCapacity;
    }

    /**
     * PointDao stores this flag as INTEGER 1 or 0 and turns it back into a boolean by testing the
     * stored value against 0.
     */
    public boolean getIsAddServiceWhenAddorder() {
        return this.isAddServiceWhenAddorder;
    }

    public void setIsAddServiceWhenAddorder(boolean isAddServiceWhenAddorder) {
        this.isAddServiceWhenAddorder = isAddServiceWhenAddorder;
    }
}

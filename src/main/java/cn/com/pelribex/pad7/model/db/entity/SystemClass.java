/*
 * Plain data holder for one system_class row: key, code, name, an int level, two long references
 * and four boolean flags, read and written by SystemClassDao. The booleans have no column type of
 * their own; the DAO stores each as an INTEGER of 1 or 0 and reads any non-zero value back as
 * true. Every field except code and name is a primitive, so an instance from the empty constructor
 * holds zeros and false until set.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 系统菜品分类
 */
public class SystemClass {

    private long id;

    private String code;

    private String name;

    private int level;

    private long tempItemID;

    private boolean isConfirmWeigh;

    private long serveWayId;

    private boolean archClassMt;

    private boolean isPartClass;

    private boolean isAssociatedPart;

    /**
     * SystemClassDao.readEntity passes cursor values by position, so the argument order must match
     * the table's column order.
     */
    public SystemClass(long id, String code, String name, int level, long tempItemID, boolean isConfirmWeigh, long serveWayId, boolean archClassMt, boolean isPartClass, boolean isAssociatedPart) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.level = level;
        this.tempItemID = tempItemID;
        this.isConfirmWeigh = isConfirmWeigh;
        this.serveWayId = serveWayId;
        this.archClassMt = archClassMt;
        this.isPartClass = isPartClass;
        this.isAssociatedPart = isAssociatedPart;
    }

    public SystemClass() {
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

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getTempItemID() {
        return this.tempItemID;
    }

    public void setTempItemID(long tempItemID) {
        this.tempItemID = tempItemID;
    }

    public boolean getIsConfirmWeigh() {
        return this.isConfirmWeigh;
    }

    public void setIsConfirmWeigh(boolean isConfirmWeigh) {
        this.isConfirmWeigh = isConfirmWeigh;
    }

    public long getServeWayId() {
        return this.serveWayId;
    }

    public void setServeWayId(long serveWayId) {
        this.serveWayId = serveWayId;
    }

    public boolean getArchClassMt() {
        return this.archClassMt;
    }

    public void setArchClassMt(boolean archClassMt) {
        this.archClassMt = archClassMt;
    }

    public boolean getIsPartClass() {
        return this.isPartClass;
    }

    public void setIsPartClass(boolean isPartClass) {
        this.isPartClass = isPartClass;
    }

    public boolean getIsAssociatedPart() {
        return this.isAssociatedPart;
    }

    public void setIsAssociatedPart(boolean isAssociatedPart) {
        this.isAssociatedPart = isAssociatedPart;
    }
}

/*
 * Holds one row that pairs a small class id with an imClassId, plus a nullable uniqueId that
 * MethodLimitBeanDao uses as the table's primary key.
 */
package cn.com.pelribex.pad7.model.db.entity;

public class MethodLimitBean {

    /**
     * Stays null until the entity is inserted; the DAO then fills it with the new row id.
     */
    private Long uniqueId;

    /**
     * 小分类id
     */
    private long smallClassId;

    /**
     * 打印组id
     */
    private long imClassId;

    public MethodLimitBean(Long uniqueId, long smallClassId, long imClassId) {
        this.uniqueId = uniqueId;
        this.smallClassId = smallClassId;
        this.imClassId = imClassId;
    }

    public MethodLimitBean() {
    }

    public Long getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getSmallClassId() {
        return smallClassId;
    }

    public void setSmallClassId(long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public long getImClassId() {
        return imClassId;
    }

    public void setImClassId(long imClassId) {
        this.imClassId = imClassId;
    }
}

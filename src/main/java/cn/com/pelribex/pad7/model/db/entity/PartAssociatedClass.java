/*
 * Holds one pairing of a small class id with an associated part class id, plus a surrogate
 * uniqueId. uniqueId is a boxed Long so a new row can leave it null and take the id SQLite assigns
 * when PartAssociatedClassDao inserts it.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 关联契约小类
 */
public class PartAssociatedClass {

    private Long uniqueId;

    /**
     * 小类id
     */
    private long smallClassId;

    /**
     * 关联的加菜小类id
     */
    private long partClassId;

    public PartAssociatedClass(Long uniqueId, long smallClassId, long partClassId) {
        this.uniqueId = uniqueId;
        this.smallClassId = smallClassId;
        this.partClassId = partClassId;
    }

    public PartAssociatedClass() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getSmallClassId() {
        return this.smallClassId;
    }

    public void setSmallClassId(long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public long getPartClassId() {
        return this.partClassId;
    }

    public void setPartClassId(long partClassId) {
        this.partClassId = partClassId;
    }
}

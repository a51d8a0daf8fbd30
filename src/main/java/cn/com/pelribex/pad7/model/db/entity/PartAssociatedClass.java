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

    public PartAssociatedClass(Long uniqueId, long smallClassId) {
        this.uniqueId = uniqueId;
        this.smallClassId = smallClassId;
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
}

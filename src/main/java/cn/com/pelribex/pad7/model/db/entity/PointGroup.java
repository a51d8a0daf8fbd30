/*
 * Holds one link between a point id and a group id, keyed by a nullable uniqueId. PointGroupDao
 * stores it in point_group, where nothing stops the same pair from appearing in several rows.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 台位与台位组对应关系
 */
public class PointGroup {

    /**
     * Null until PointGroupDao inserts the row and writes back the assigned _id.
     */
    private Long uniqueId;

    /**
     * 台位id
     */
    private long pointId;

    /**
     * 台位组id
     */
    private long groupId;

    public PointGroup(Long uniqueId, long pointId, long groupId) {
        this.uniqueId = uniqueId;
        this.pointId = pointId;
        this.groupId = groupId;
    }

    public PointGroup() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getPointId() {
        return this.pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}

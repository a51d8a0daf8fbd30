/*
 * Holds one ad video row: a nullable Long key, a version code, the video's address and a sort
 * position. The four-argument constructor lets AdVideoInfoDao build an instance straight from a
 * cursor row. The empty constructor lets an instance be filled through setters.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 广告视频
 */
public class AdVideoInfo {

    /**
     * A Long rather than a long, so an unsaved entity can carry null. The DAO can then insert it
     * and take back the row id that SQLite assigns.
     */
    private Long uniqueId;

    /**
     * 视频版本（最后修改时间）
     */
    private String code;

    /**
     * 视频地址
     */
    private String videoUrl;

    /**
     * 排序号
     */
    private int sortOrder;

    public AdVideoInfo(Long uniqueId, String code, String videoUrl, int sortOrder) {
        this.uniqueId = uniqueId;
        this.code = code;
        this.videoUrl = videoUrl;
        this.sortOrder = sortOrder;
    }

    public AdVideoInfo() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}

/*
 * Holds one picture record as a plain mutable bean: a nullable row key, a code string, a picture
 * address and a sort number. PicupInfoDao reads it from and writes it to the picup_info table, and
 * the class has no logic beyond field access.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 待机画面图片
 */
public class PicupInfo {

    /**
     * Null until the row is inserted. PicupInfoDao leaves it unbound so SQLite assigns the _id,
     * then updateKeyAfterInsert stores the new row id here.
     */
    private Long uniqueId;

    /**
     * 图片版本（最后修改时间）
     */
    private String code;

    /**
     * 图片地址
     */
    private String picUrl;

    /**
     * 排序号
     */
    private int sortOrder;

    /**
     * Argument order matches the columns PicupInfoDao.readEntity reads: _id, CODE, PIC_URL,
     * SORT_ORDER.
     */
    public PicupInfo(Long uniqueId, String code, String picUrl, int sortOrder) {
        this.uniqueId = uniqueId;
        this.code = code;
        this.picUrl = picUrl;
        this.sortOrder = sortOrder;
    }

    public PicupInfo() {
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

    public String getPicUrl() {
        return this.picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}

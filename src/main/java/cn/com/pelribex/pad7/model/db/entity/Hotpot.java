/*
 * Holds one hot-pot soup base: a nullable row key, a type number, a name, a picture URL, a
 * has-picture flag and a list of HotpotItem objects. HotpotDao persists the first five fields to
 * the hotpot table. itemidList has no column there, so beans that HotpotDao builds from a cursor
 * have it set to null.
 */
package cn.com.pelribex.pad7.model.db.entity;

import java.util.List;

/**
 * 火锅底料
 */
public class Hotpot {

    /**
     * Null until HotpotDao inserts the row and writes back the assigned row id.
     */
    private Long uniqueId;

    /**
     * 底料类型
     */
    private int hotpadtype;

    /**
     * 名称
     */
    private String name;

    /**
     * 图片地址
     */
    private String picUrl;

    /**
     * 是否有图
     */
    private boolean hasPic;

    /**
     * 该类型下的菜品（服务器下发，拆到 hotpot_item 表）
     */
    private List<HotpotItem> itemidList;

    /**
     * Takes only the persisted columns, in hotpot table order, and leaves itemidList null.
     */
    public Hotpot(Long uniqueId, int hotpadtype, String name, String picUrl, boolean hasPic) {
        this.uniqueId = uniqueId;
        this.hotpadtype = hotpadtype;
        this.name = name;
        this.picUrl = picUrl;
        this.hasPic = hasPic;
    }

    public Hotpot() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getHotpadtype() {
        return this.hotpadtype;
    }

    public void setHotpadtype(int hotpadtype) {
        this.hotpadtype = hotpadtype;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean getHasPic() {
        return this.hasPic;
    }

    public void setHasPic(boolean hasPic) {
        this.hasPic = hasPic;
    }

    public List<HotpotItem> getItemidList() {
        return this.itemidList;
    }

    public void setItemidList(List<HotpotItem> itemidList) {
        this.itemidList = itemidList;
    }

    /**
     * Returns the same hasPic field as getHasPic.
     */
    public boolean isHasPic() {
        return this.hasPic;
    }
}

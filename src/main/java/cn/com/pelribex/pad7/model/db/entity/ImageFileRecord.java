/*
 * Carries four image Strings for one item (normal, vertical, big and gif variants) under that
 * item's id. Any of the image Strings may be null, and nothing here checks or fills them. A record
 * is filled either through the full constructor or through the setters after the empty one.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 保存图片数据表
 */
public class ImageFileRecord {

    /**
     * Primitive long, so it is 0 when the empty constructor is used and never holds null.
     */
    private long itemId;

    private String normal;

    private String vertical;

    private String big;

    private String gif;

    public ImageFileRecord(long itemId, String normal, String vertical, String big, String gif) {
        this.itemId = itemId;
        this.normal = normal;
        this.vertical = vertical;
        this.big = big;
        this.gif = gif;
    }

    public ImageFileRecord() {
    }

    public long getItemId() {
        return this.itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getNormal() {
        return this.normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public String getVertical() {
        return this.vertical;
    }

    public void setVertical(String vertical) {
        this.vertical = vertical;
    }

    public String getBig() {
        return this.big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public String getGif() {
        return this.gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }
}

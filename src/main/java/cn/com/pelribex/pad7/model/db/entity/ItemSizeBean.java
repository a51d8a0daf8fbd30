/*
 * Holds one item_size row: a primitive long id that serves as the primary key, plus code, name and
 * pinyin strings, any of which may be null.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 规格
 */
public class ItemSizeBean {

    /**
     * 规格id
     */
    private long id;

    /**
     * 规格编码
     */
    private String code;

    /**
     * 规格名称
     */
    private String name;

    /**
     * 拼音码
     */
    private String pinyin;

    /**
     * ItemSizeBeanDao.readEntity builds beans through this constructor, passing null for any NULL
     * text column.
     */
    public ItemSizeBean(long id, String code, String name, String pinyin) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.pinyin = pinyin;
    }

    public ItemSizeBean() {
    }

    public long getId() {
        return this.id;
    }

    /**
     * ItemSizeBeanDao also calls this after an insert, passing the row id SQLite returned.
     */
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

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}

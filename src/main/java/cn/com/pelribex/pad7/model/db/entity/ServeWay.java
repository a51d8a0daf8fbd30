/*
 * Holds one serve-way record with id, code, name and pinyin, which ServeWayDao stores in
 * serve_way. It also carries an isSelected flag that has no column and lives only in memory.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 上菜方式
 */
public class ServeWay {

    /**
     * 上菜方式id
     */
    private long id;

    /**
     * 编码
     */
    private String code;

    /**
     * 名称
     */
    private String name;

    /**
     * 拼音码
     */
    private String pinyin;

    /**
     * 是否选中
     */
    private boolean isSelected;

    /**
     * Takes only the four stored fields; isSelected starts false and is not read from the
     * database.
     */
    public ServeWay(long id, String code, String name, String pinyin) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.pinyin = pinyin;
    }

    public ServeWay() {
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

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Because isSelected is not persisted, a ServeWay newly built from a table row reports false
     * here.
     */
    public boolean getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}

/*
 * Holds a menu template's id and name, with getters and setters. MenuModelDao stores it in the
 * menu_mode table, where id is the primary key and name may be NULL.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 菜谱模板
 */
public class MenuModel {

    /**
     * 模板id
     */
    private long id;

    /**
     * 模板名称
     */
    private String name;

    public MenuModel(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public MenuModel() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

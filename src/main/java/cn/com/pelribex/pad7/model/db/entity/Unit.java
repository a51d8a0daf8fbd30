/*
 * Holds one row of the unit table: a primitive id that is also its primary key, so it is never
 * null and defaults to 0, and a name that may be null.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 计量单位
 */
public class Unit {

    private long id;

    private String name;

    public Unit(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Unit() {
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

/*
 * Holds one point type as a primitive long id and a nullable name in a plain mutable bean with no
 * logic; the no-arg constructor leaves id 0 and name null.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 台位类型
 */
public class PointType {

    /**
     * 类型id
     */
    private long id;

    /**
     * 类型名称
     */
    private String name;

    public PointType(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public PointType() {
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

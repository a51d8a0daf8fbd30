/*
 * Holds one row of self_plan: a plan id that is also the table's primary key, a nullable name and
 * a default flag.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 自助方案
 */
public class SelfFreePlanBean {

    /**
     * A primitive long, so it is never null; an instance made with the no-arg constructor has id 0
     * until it is set.
     */
    private long id;

    private String name;

    /**
     * 是否默认方案
     */
    private boolean isDefault;

    public SelfFreePlanBean(long id, String name, boolean isDefault) {
        this.id = id;
        this.name = name;
        this.isDefault = isDefault;
    }

    public SelfFreePlanBean() {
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

    public boolean getIsDefault() {
        return this.isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}

package cn.com.pelribex.pad7.model.db.entity;

/**
 * 自助方案
 */
public class SelfFreePlanBean {

    private long id;

    private String name;

    public SelfFreePlanBean(long id, String name) {
        this.id = id;
        this.name = name;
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
}

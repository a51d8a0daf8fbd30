/*
 * Holds one reason_check row: a long id and a name that may be null; ReasonCheckDao creates it
 * through the constructor or fills it through the setters.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 免单原因
 */
public class ReasonCheck {

    private long id;

    private String name;

    public ReasonCheck(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public ReasonCheck() {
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

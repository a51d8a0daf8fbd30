/*
 * Holds one reason_skip row: a long id and a name that may be null, created by ReasonSkipDao with
 * the constructor or updated through the setters.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 抹零原因
 */
public class ReasonSkip {

    private long id;

    private String name;

    public ReasonSkip(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public ReasonSkip() {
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

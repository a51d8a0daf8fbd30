/*
 * Holds one reason_entertain row as a long id and a name that may be null; ReasonEntertainDao
 * builds it with the constructor or refreshes it through the setters.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 招待原因
 */
public class ReasonEntertain {

    private long id;

    private String name;

    public ReasonEntertain(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public ReasonEntertain() {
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

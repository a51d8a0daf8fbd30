/*
 * Holds one reason_gift row, a long id plus a name that may be null; ReasonGiftDao creates it with
 * the constructor or fills it through the setters.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 赠菜原因
 */
public class ReasonGift {

    private long id;

    private String name;

    public ReasonGift(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public ReasonGift() {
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

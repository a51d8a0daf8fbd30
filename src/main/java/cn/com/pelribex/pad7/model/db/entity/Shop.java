/*
 * Holds one store from the shop table, with an id given by the caller and used as the _id key by
 * ShopDao, plus a code and a name that may be null.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 门店
 */
public class Shop {

    private long id;

    private String code;

    private String name;

    public Shop(long id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public Shop() {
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
}

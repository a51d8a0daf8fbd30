/*
 * Holds one recommend row linking an ordered item and its size, given by itemId and itemSizeId, to
 * a recommended item and size, given by id and sizeId, under a separate generated key.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 推荐菜品
 */
public class Recommend {

    /**
     * Row key in _id; null means not inserted yet, which lets the database assign it and
     * RecommendDao.hasKey report it.
     */
    private Long uniqueId;

    /**
     * 已点菜品id
     */
    private long itemId;

    /**
     * 已点菜品规格id
     */
    private long itemSizeId;

    /**
     * 推荐菜品id
     */
    private long id;

    /**
     * 推荐菜品规格id
     */
    private long sizeId;

    public Recommend(Long uniqueId, long itemId, long itemSizeId, long id, long sizeId) {
        this.uniqueId = uniqueId;
        this.itemId = itemId;
        this.itemSizeId = itemSizeId;
        this.id = id;
        this.sizeId = sizeId;
    }

    public Recommend() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getItemId() {
        return this.itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getItemSizeId() {
        return this.itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    /**
     * Not the row key: this value is stored in column ID, apart from the _id key held in uniqueId.
     */
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSizeId() {
        return this.sizeId;
    }

    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }
}

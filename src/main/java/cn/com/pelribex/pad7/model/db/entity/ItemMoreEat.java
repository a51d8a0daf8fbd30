/*
 * Links an item to one extra dish that can be added to it. Each row holds the item id and the
 * extra dish's id, plus a nullable uniqueId as its own key.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 加吃菜品
 */
public class ItemMoreEat {

    /**
     * Nullable so that a new link can exist before it has a key.
     */
    private Long uniqueId;

    /**
     * 菜品id
     */
    private long itemId;

    /**
     * 加吃菜品id
     */
    private long moreEatId;

    public ItemMoreEat(Long uniqueId, long itemId, long moreEatId) {
        this.uniqueId = uniqueId;
        this.itemId = itemId;
        this.moreEatId = moreEatId;
    }

    public ItemMoreEat() {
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

    public long getMoreEatId() {
        return this.moreEatId;
    }

    public void setMoreEatId(long moreEatId) {
        this.moreEatId = moreEatId;
    }
}

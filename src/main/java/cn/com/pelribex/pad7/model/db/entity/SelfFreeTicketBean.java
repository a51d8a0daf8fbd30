/*
 * Holds one row of self_ticket: a plan id, an eater type id, a nullable name, and the item and
 * size ids it refers to, keyed by a nullable uniqueId. SelfFreeTicketBeanDao fills the key after
 * insert and reads rows back through the full constructor.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 自助方案就餐券
 */
public class SelfFreeTicketBean {

    /**
     * Null until the row is inserted; a null value leaves the _id parameter unbound so that SQLite
     * picks the id.
     */
    private Long uniqueId;

    private long promoteId;

    private long eaterTypeId;

    private String name;

    private long itemId;

    /**
     * Stored in the SIZE_ID column, not ITEM_SIZE_ID as in the detail and hide tables.
     */
    private long sizeId;

    public SelfFreeTicketBean(Long uniqueId, long promoteId, long eaterTypeId, String name, long itemId, long sizeId) {
        this.uniqueId = uniqueId;
        this.promoteId = promoteId;
        this.eaterTypeId = eaterTypeId;
        this.name = name;
        this.itemId = itemId;
        this.sizeId = sizeId;
    }

    public SelfFreeTicketBean() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getPromoteId() {
        return this.promoteId;
    }

    public void setPromoteId(long promoteId) {
        this.promoteId = promoteId;
    }

    public long getEaterTypeId() {
        return this.eaterTypeId;
    }

    public void setEaterTypeId(long eaterTypeId) {
        this.eaterTypeId = eaterTypeId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getItemId() {
        return this.itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getSizeId() {
        return this.sizeId;
    }

    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }
}

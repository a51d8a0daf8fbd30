/*
 * Holds one default line of a banquet package: the package, dish and size it belongs to, its name,
 * default quantity, standard price, an apportion flag and a sort order. FeastDefItemDao stores it
 * in the feast_item table, with uniqueId as the row key and the other fields as plain columns.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 宴会套餐默认明细
 */
public class FeastDefItem {

    /**
     * Row key for feast_item. FeastDefItemDao.hasKey treats null as having no key, and
     * updateKeyAfterInsert fills it in from the row id after insert.
     */
    private Long uniqueId;

    /**
     * 套餐id
     */
    private long pkgId;

    /**
     * 菜品id
     */
    private long itemId;

    /**
     * 规格id
     */
    private long itemSizeId;

    /**
     * 菜品名称
     */
    private String name;

    /**
     * 默认数量
     */
    private double defaultQty;

    /**
     * 标准价
     */
    private double stdprice;

    /**
     * 是否分摊
     */
    private boolean apportionFlg;

    /**
     * 排序号
     */
    private int sortOrder;

    /**
     * Takes every persisted field in the feast_item column order, which is the order in which
     * FeastDefItemDao.readEntity passes cursor values.
     */
    public FeastDefItem(Long uniqueId, long pkgId, long itemId, long itemSizeId, String name, double defaultQty, double stdprice, boolean apportionFlg, int sortOrder) {
        this.uniqueId = uniqueId;
        this.pkgId = pkgId;
        this.itemId = itemId;
        this.itemSizeId = itemSizeId;
        this.name = name;
        this.defaultQty = defaultQty;
        this.stdprice = stdprice;
        this.apportionFlg = apportionFlg;
        this.sortOrder = sortOrder;
    }

    public FeastDefItem() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getPkgId() {
        return this.pkgId;
    }

    public void setPkgId(long pkgId) {
        this.pkgId = pkgId;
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getDefaultQty() {
        return this.defaultQty;
    }

    public void setDefaultQty(double defaultQty) {
        this.defaultQty = defaultQty;
    }

    public double getStdprice() {
        return this.stdprice;
    }

    public void setStdprice(double stdprice) {
        this.stdprice = stdprice;
    }

    /**
     * Uses the get prefix for a boolean. FeastDefItemDao reads the flag through this getter and
     * stores it as 1 or 0.
     */
    public boolean getApportionFlg() {
        return this.apportionFlg;
    }

    public void setApportionFlg(boolean apportionFlg) {
        this.apportionFlg = apportionFlg;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}

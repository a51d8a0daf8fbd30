/*
 * Holds one pricing plan for an item in a given size. It has three numbered prices, a base price,
 * a sale price, a promotion price and an int priceType, plus a nullable uniqueId row key. The
 * class only stores these values; nothing here picks which price applies or checks that the prices
 * agree. All prices are doubles, so a value such as 0.1 is not held exactly.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 菜品价格方案
 */
public class ItemPlan {

    /**
     * Boxed Long so it can be null before a key exists; every other field is a primitive that is 0
     * after the empty constructor.
     */
    private Long uniqueId;

    /**
     * 菜品id
     */
    private long itemId;

    /**
     * 规格id
     */
    private long itemSizeId;

    /**
     * 价格一
     */
    private double priceOne;

    /**
     * 价格二
     */
    private double priceTwo;

    /**
     * 价格三
     */
    private double priceThree;

    /**
     * 价格
     */
    private double price;

    /**
     * 销售价
     */
    private double salePrice;

    /**
     * 促销价
     */
    private double promotePrice;

    /**
     * 价格类型
     */
    private int priceType;

    /**
     * The argument order is uniqueId, itemId, itemSizeId, then priceOne to priceThree, price,
     * salePrice, promotePrice and priceType. Several of these are adjacent doubles, so swapping
     * two of them still compiles without any warning.
     */
    public ItemPlan(Long uniqueId, long itemId, long itemSizeId, double priceOne, double priceTwo, double priceThree, double price, double salePrice, double promotePrice, int priceType) {
        this.uniqueId = uniqueId;
        this.itemId = itemId;
        this.itemSizeId = itemSizeId;
        this.priceOne = priceOne;
        this.priceTwo = priceTwo;
        this.priceThree = priceThree;
        this.price = price;
        this.salePrice = salePrice;
        this.promotePrice = promotePrice;
        this.priceType = priceType;
    }

    public ItemPlan() {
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

    public double getPriceOne() {
        return this.priceOne;
    }

    public void setPriceOne(double priceOne) {
        this.priceOne = priceOne;
    }

    public double getPriceTwo() {
        return this.priceTwo;
    }

    public void setPriceTwo(double priceTwo) {
        this.priceTwo = priceTwo;
    }

    public double getPriceThree() {
        return this.priceThree;
    }

    public void setPriceThree(double priceThree) {
        this.priceThree = priceThree;
    }

    public double getPrice() {
        return this.price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getSalePrice() {
        return this.salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getPromotePrice() {
        return this.promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    /**
     * priceType is a plain int code, and this class does not define which values it may take.
     */
    public int getPriceType() {
        return this.priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}

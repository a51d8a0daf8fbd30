/*
 * Holds one cart line for the ordering screen, extending OrderSideItem with the dish's price
 * record, its own and public cooking methods, and optional deal, set-meal, temporary-item and
 * free-combination details. A set-meal line nests further ShopCartItem objects in subItemList, so
 * a cart entry can form a tree. Every member is a plain getter or setter. Totals and the unique
 * key are only written by callers, and nothing here recomputes them when the other fields change.
 */
package cn.com.pelribex.pad7.view.viewbean;

import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;

import java.util.List;

public class ShopCartItem extends OrderSideItem {
    /**
     * 套餐明细
     */
    private List<ShopCartItem> subItemList;
    /**
     * 菜品价格
     */
    private ItemPrice itemPrice;
    /**
     * 菜品做法
     */
    private List<ItemMethod> methodList;
    /**
     * 公共做法
     */
    private List<MethodPublic> pubMethodList;
    /**
     * 单个商品的总价
     */
    private double totalPrice;
    //单个商品做法和单位一起计算的价格(主要用于套餐)
    private double totalAddPrice;
    //只有一种单位的商品单价
    private double singlePrice;
    /**
     * 唯一值，用于判断是否同一个商品
     */
    private String uniqueKey;

    /**
     * 餐饮业务的基本现售bean
     */
    private DealViewBean dealBean;

    /**
     * 关于套餐所需的相关明细
     */
    private SetmealItemExtend setmealItemExtend;
    /**
     * 临时菜
     */
    private TempItem tempItem;

    /**
     * 临时商品和普通商品的区别
     */
    private long promoteId;

    /**
     * Returns -1 until setItemSizeId is called, because the field is initialised to -1 rather than
     * Java's default 0.
     */
    public long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    /**
     * Declared after its accessors and started at -1, so an explicit 0 from a caller can still be
     * told apart from a size id that was never assigned.
     */
    private long itemSizeId = -1;

    public List<ItemMethod> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<ItemMethod> methodList) {
        this.methodList = methodList;
    }

    public List<MethodPublic> getPubMethodList() {
        return pubMethodList;
    }

    public void setPubMethodList(List<MethodPublic> pubMethodList) {
        this.pubMethodList = pubMethodList;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    /**
     * Returns the stored value as last set. It is not summed from itemPrice, the method lists or
     * subItemList on read.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalAddPrice() {
        return totalAddPrice;
    }

    public void setTotalAddPrice(double totalAddPrice) {
        this.totalAddPrice = totalAddPrice;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public ItemPrice getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(ItemPrice itemPrice) {
        this.itemPrice = itemPrice;
    }

    public List<ShopCartItem> getSubItemList() {
        return subItemList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes made through that
     * list also show up through getSubItemList.
     */
    public void setSubItemList(List<ShopCartItem> subItemList) {
        this.subItemList = subItemList;
    }

    public DealViewBean getDealBean() {
        return dealBean;
    }

    public void setDealBean(DealViewBean dealBean) {
        this.dealBean = dealBean;
    }

    public SetmealItemExtend getSetmealItemExtend() {
        return setmealItemExtend;
    }

    public void setSetmealItemExtend(SetmealItemExtend setmealItemExtend) {
        this.setmealItemExtend = setmealItemExtend;
    }

    public TempItem getTempItem() {
        return tempItem;
    }

    public void setTempItem(TempItem tempItem) {
        this.tempItem = tempItem;
    }

    /**
     * Defaults to 0 until a caller sets it, as a primitive long cannot be null.
     */
    public long getPromoteId() {
        return promoteId;
    }

    public void setPromoteId(long promoteId) {
        this.promoteId = promoteId;
    }

    /**
     * 自由组合
     */
    private SelfFreeDetailBean selfBean;

    /**
     * 自由组合
     */
    private List<SelfFreeDetailBean> selfBeanList;

    /**
     * selfBean holds a single free-combination detail and selfBeanList holds several. Each setter
     * writes only its own field, so the two can disagree unless the caller keeps them in step.
     */
    public SelfFreeDetailBean getSelfBean() {
        return selfBean;

    }

    public void setSelfBean(SelfFreeDetailBean selfBean) {
        this.selfBean = selfBean;
    }

    public List<SelfFreeDetailBean> getSelfBeanList() {
        return selfBeanList;
    }

    public void setSelfBeanList(List<SelfFreeDetailBean> selfBeanList) {
        this.selfBeanList = selfBeanList;
    }
}

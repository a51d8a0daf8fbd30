/*
 * Mutable container for the view state of one set-meal item: the item bean, its price, meal
 * groups, Long-keyed item lists, check totals, display lists and sub-items. It has only the
 * default constructor, so every field is null or 0 until set. Each setter keeps the reference it
 * is given, so later changes to a passed list or map show through the getter.
 */
package cn.com.pelribex.pad7.view.viewbean;

import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean;
import cn.com.pelribex.pad7.model.db.entity.SetMealGroup;
import cn.com.pelribex.pad7.model.db.entity.SetMealItem;

import java.util.List;
import java.util.Map;

public class DealViewBean {
    private long classId;

    private long promoteId;

    private List<SetMealGroup> groupList;

    /**
     * itemMap and itemMapExtend have the same shape but are separate maps; filling one does not
     * fill the other.
     */
    private Map<Long, List<SetmealItemExtend>> itemMap;

    private Map<Long, List<SetmealItemExtend>> itemMapExtend;

    /**
     * Maps string keys to Double; get on a missing key returns null, and unboxing that to a double
     * throws, so check for the key or the null first.
     */
    private Map<String, Double> groupCheckMap;

    /**
     * Holds Object elements, so readers must test each element's type before casting; dataList and
     * itemViewList are independent lists.
     */
    private List<Object> dataList;

    private List<Object> itemViewList;

    /**
     * unavailableList and allSubItemList are set separately; nothing here keeps the first a subset
     * of the second.
     */
    private List<SetMealItem> unavailableList;

    private List<SetMealItem> allSubItemList;

    private ItemBean bean;

    private SelfFreeDetailBean selfBean;

    private ItemPrice  itemPrice;



    public ItemBean getBean() {
        return bean;
    }

    public void setBean(ItemBean bean) {
        this.bean = bean;
    }

    public List<SetMealGroup> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<SetMealGroup> groupList) {
        this.groupList = groupList;
    }

    public Map<Long, List<SetmealItemExtend>> getItemMap() {
        return itemMap;
    }

    public void setItemMap(Map<Long, List<SetmealItemExtend>> itemMap) {
        this.itemMap = itemMap;
    }

    public Map<Long, List<SetmealItemExtend>> getItemMapExtend() {
        return itemMapExtend;
    }

    public void setItemMapExtend(Map<Long, List<SetmealItemExtend>> itemMapExtend) {
        this.itemMapExtend = itemMapExtend;
    }

    public Map<String, Double> getGroupCheckMap() {
        return groupCheckMap;
    }

    public void setGroupCheckMap(Map<String, Double> groupCheckMap) {
        this.groupCheckMap = groupCheckMap;
    }

    public List<Object> getDataList() {
        return dataList;
    }

    public void setDataList(List<Object> dataList) {
        this.dataList = dataList;
    }

    public List<Object> getItemViewList() {
        return itemViewList;
    }

    public void setItemViewList(List<Object> itemViewList) {
        this.itemViewList = itemViewList;
    }

    public List<SetMealItem> getUnavailableList() {
        return unavailableList;
    }

    public void setUnavailableList(List<SetMealItem> unavailableList) {
        this.unavailableList = unavailableList;
    }

    public List<SetMealItem> getAllSubItemList() {
        return allSubItemList;
    }

    public void setAllSubItemList(List<SetMealItem> allSubItemList) {
        this.allSubItemList = allSubItemList;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public long getPromoteId() {
        return promoteId;
    }

    public void setPromoteId(long promoteId) {
        this.promoteId = promoteId;
    }

    public SelfFreeDetailBean getSelfBean() {
        return selfBean;
    }

    public void setSelfBean(SelfFreeDetailBean selfBean) {
        this.selfBean = selfBean;
    }

    public ItemPrice getItemPrice() {
        return itemPrice;
    }

    /**
     * Stores the reference only; itemPrice, bean and selfBean stay null until their setters run.
     */
    public void setItemPrice(ItemPrice itemPrice) {
        this.itemPrice = itemPrice;
    }
}

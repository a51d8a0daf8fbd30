/*
 * Mutable row model for an ordered item in the change-item flow. It pairs display strings (name,
 * number as text, assistShow) with a QueryOrderItems bean that holds the numeric quantities.
 * number and the bean's lastQty are stored separately: ChangeCountFragment shows number and uses
 * lastQty as its limit, and ChangeCountPresenter sets both when splitting.
 */
package cn.com.pelribex.pad7.page.waiter.order.changeitem;

import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryOrderItems;

public class ChangeItem {

    private String name, number, assistShow;
    private boolean isSwitched;
    /**
     * getBean returns this same object, so callers that change the bean change this item.
     */
    private QueryOrderItems bean;
    private long classId;
    /**
     * Defaults to 0 and is not carried over by ChangeCountPresenter.copyView.
     */
    private long parentId = 0;

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }
    private String itemUnit;

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isSwitched() {
        return isSwitched;
    }

    public void setSwitched(boolean switched) {
        isSwitched = switched;
    }

    public QueryOrderItems getBean() {
        return bean;
    }

    public void setBean(QueryOrderItems bean) {
        this.bean = bean;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getAssistShow() {
        return assistShow;
    }

    public void setAssistShow(String assistShow) {
        this.assistShow = assistShow;
    }
}

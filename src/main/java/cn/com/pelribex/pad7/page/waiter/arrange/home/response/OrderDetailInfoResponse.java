/*
 * Holds one class group of a template's details: the class code, id and name, the group's quantity
 * and total, and the detail rows in items, each field with a getter and a setter.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home.response;

import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTempsDetail;

import java.util.List;

/**
 * 排台模板的明细: 按品项类别分组
 */
public class OrderDetailInfoResponse {

    private String code;

    private long itemClassId;

    private String itemClassName;

    private double qty;

    private double total;

    /**
     * Holds the list object that was passed in, not a copy, and is null until setItems is called,
     * so callers check before iterating.
     */
    private List<BizMenuTempsDetail> items;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getItemClassId() {
        return itemClassId;
    }

    public void setItemClassId(long itemClassId) {
        this.itemClassId = itemClassId;
    }

    public String getItemClassName() {
        return itemClassName;
    }

    public void setItemClassName(String itemClassName) {
        this.itemClassName = itemClassName;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public List<BizMenuTempsDetail> getItems() {
        return items;
    }

    public void setItems(List<BizMenuTempsDetail> items) {
        this.items = items;
    }
}

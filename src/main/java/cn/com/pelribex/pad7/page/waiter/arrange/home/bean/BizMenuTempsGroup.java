/*
 * Holds one class header row for a template's item list: the class name, quantity and total can be
 * read back, while the code and class id can only be set.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home.bean;

/**
 * 排台模板明细的品项类别分组(列表中的组头)
 */
public class BizMenuTempsGroup {

    private String code;

    private long itemClassId;

    private String itemClassName;

    /**
     * Quantity and total are doubles, so fractional counts are kept as they are.
     */
    private double qty;

    private double total;

    public void setCode(String code) {
        this.code = code;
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
}

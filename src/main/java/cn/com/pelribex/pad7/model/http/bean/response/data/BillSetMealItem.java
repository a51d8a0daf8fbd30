/*
 * One bill item, a shape shared with items inside a set meal. It holds ids, code and name, price,
 * quantity, size, unit, a subtotal, a creation time and the methods attached to the item. It is a
 * plain holder: no field is derived from another, and every getter returns what was last set.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

import java.util.List;

/**
 * 账单品项(套餐内品项同此结构)
 */
public class BillSetMealItem {

    private long id;

    private long scId;

    private String code;

    private String name;

    /**
     * A double price; no rounding or currency handling is done in this class.
     */
    private double price;

    /**
     * A double, so fractional quantities such as 0.5 can be held.
     */
    private double quantity;

    /**
     * 0 until set, the same as any unset long id here.
     */
    private long sizeId;

    private String sizeName;

    /**
     * Stored as received. It is not computed here from price and quantity, so for price 12.5 and
     * quantity 2 it holds whatever was set, not necessarily 25.
     */
    private double subTotal;

    private String unitName;

    /**
     * A time string kept unparsed.
     */
    private String createTime;

    /**
     * Null until set; the BillMethod entries are held in the order given.
     */
    private List<BillMethod> methodList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getScId() {
        return scId;
    }

    public void setScId(long scId) {
        this.scId = scId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public long getSizeId() {
        return sizeId;
    }

    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<BillMethod> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<BillMethod> methodList) {
        this.methodList = methodList;
    }
}

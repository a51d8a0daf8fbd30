/*
 * Holds one CRM7 item line as plain mutable fields: the item's code, id, name and class id as
 * strings, its norm as a numeric id plus a display name, and a count and a money amount. Each
 * field is read and written only through its own getter and setter.
 */
package cn.com.pelribex.pad7.model.http.bean.crm7;

/**
 * CRM7 品项
 */
public class CrmItemListBean {

    private String code;

    private String itemId;

    private String name;

    /**
     * Unlike itemId and itemClassId, the norm id is a primitive long, so an unset value reads as 0
     * rather than null.
     */
    private long normId;

    private String normName;

    private String itemClassId;

    /**
     * Count and money are doubles, so fractional amounts are kept, and an unset amount reads as
     * 0.0.
     */
    private double count;

    private double money;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getNormId() {
        return normId;
    }

    public void setNormId(long normId) {
        this.normId = normId;
    }

    public String getNormName() {
        return normName;
    }

    public void setNormName(String normName) {
        this.normName = normName;
    }

    public String getItemClassId() {
        return itemClassId;
    }

    public void setItemClassId(String itemClassId) {
        this.itemClassId = itemClassId;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}

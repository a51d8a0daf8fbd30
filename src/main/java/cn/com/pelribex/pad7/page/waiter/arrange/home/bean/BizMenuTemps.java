/*
 * Plain data holder for one arrangement template: id, name, a type code, an optional main dish
 * with its name and price, a table count, a menu mode, a method-price flag, raw order content and
 * a remark. Every field has a getter and setter with no checks or derived values.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home.bean;

/**
 * 排台模板(宴会预排菜单)
 */
public class BizMenuTemps {

    private long id;

    private String name;

    private int type;

    /**
     * 主品项id, 可为空
     */
    private String itemId;

    private String itemName;

    /**
     * A double, so arithmetic on this price carries binary rounding.
     */
    private double itemPrice;

    /**
     * Primitive int, so an unset count reads as 0.
     */
    private int tableNum;

    /**
     * 0 按主品项
     */
    private int menuMode;

    /**
     * Defaults to false until set.
     */
    private boolean includeMethodPrice;

    /**
     * Kept as the raw string; nothing here parses or validates it.
     */
    private String orderContent;

    private String remark;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getTableNum() {
        return tableNum;
    }

    public void setTableNum(int tableNum) {
        this.tableNum = tableNum;
    }

    public int getMenuMode() {
        return menuMode;
    }

    public void setMenuMode(int menuMode) {
        this.menuMode = menuMode;
    }

    public boolean isIncludeMethodPrice() {
        return includeMethodPrice;
    }

    public void setIncludeMethodPrice(boolean includeMethodPrice) {
        this.includeMethodPrice = includeMethodPrice;
    }

    public String getOrderContent() {
        return orderContent;
    }

    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

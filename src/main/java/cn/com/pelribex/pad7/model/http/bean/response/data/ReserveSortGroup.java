/*
 * One dish arranged into a reservation: the item id, its price, a table count and a flag about
 * method prices.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

/**
 * 预订单的排菜
 */
public class ReserveSortGroup {

    /**
     * A String here, while most other beans in this model use long ids.
     */
    private String itemId;

    private double itemPrice;

    /**
     * An int count, 0 until set.
     */
    private int tableNum;

    /**
     * Only stored; this class does not adjust itemPrice according to it.
     */
    private boolean includeMethodPrice;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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

    public boolean isIncludeMethodPrice() {
        return includeMethodPrice;
    }

    public void setIncludeMethodPrice(boolean includeMethodPrice) {
        this.includeMethodPrice = includeMethodPrice;
    }
}

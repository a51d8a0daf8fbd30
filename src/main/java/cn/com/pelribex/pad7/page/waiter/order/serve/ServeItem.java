/*
 * Holds one row of the serve screen: the response entry it came from, the class it belongs to, a
 * display-ready name, quantity and method text, and whether it is already served. The presenter
 * fills it and the list adapter reads it; the setters do no checks.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import cn.com.pelribex.pad7.model.db.entity.ItemClassBean;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryServeItems;

public class ServeItem {
    /**
     * Raw response entry; the adapter reads quantity, duration and time thresholds from it
     * directly.
     */
    private QueryServeItems bean;
    private ItemClassBean classBean;
    private String name;
    /**
     * Quantity already formatted as text; the numeric value stays in bean.
     */
    private String number;
    private String methodText;
    /**
     * Decides which list the item is placed in and how its row is drawn.
     */
    private boolean isServed;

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

    public boolean isServed() {
        return isServed;
    }

    public void setServed(boolean served) {
        isServed = served;
    }

    public QueryServeItems getBean() {
        return bean;
    }

    public void setBean(QueryServeItems bean) {
        this.bean = bean;
    }

    public ItemClassBean getClassBean() {
        return classBean;
    }

    public void setClassBean(ItemClassBean classBean) {
        this.classBean = classBean;
    }

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }
}

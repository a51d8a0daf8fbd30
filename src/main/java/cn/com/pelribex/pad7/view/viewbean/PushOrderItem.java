/*
 * Carries one order-line entry that wraps a QueryOrderItems response bean and, optionally, a
 * QueryOrderPkg nested in that same type, along with a key, class id, operation quantity, method
 * text and name. An entry can point to a parent PushOrderItem and hold a list of child strings.
 * Nothing ties isSub, parent and subBean together, so callers must set them consistently.
 */
package cn.com.pelribex.pad7.view.viewbean;

import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryOrderItems;

import java.util.List;

public class PushOrderItem {
    private QueryOrderItems bean;
    private QueryOrderItems.QueryOrderPkg subBean;
    private String itemKey;
    private int discFlg;
    private long classId;
    private double operateQty;

    private String methodText;
    private String name;
    private boolean isSub;

    /**
     * A reference to another PushOrderItem, not a copy, and nothing limits how deep a chain of
     * parents goes.
     */
    private PushOrderItem parent;
    private List<String> childList;

    public boolean isSub() {
        return isSub;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public QueryOrderItems getBean() {
        return bean;
    }

    public void setBean(QueryOrderItems bean) {
        this.bean = bean;
    }

    public double getOperateQty() {
        return operateQty;
    }

    public void setOperateQty(double operateQty) {
        this.operateQty = operateQty;
    }

    public int getDiscFlg() {
        return discFlg;
    }

    public void setDiscFlg(int discFlg) {
        this.discFlg = discFlg;
    }

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PushOrderItem getParent() {
        return parent;
    }

    public void setParent(PushOrderItem parent) {
        this.parent = parent;
    }

    public List<String> getChildList() {
        return childList;
    }

    public void setChildList(List<String> childList) {
        this.childList = childList;
    }

    public QueryOrderItems.QueryOrderPkg getSubBean() {
        return subBean;
    }

    public void setSubBean(QueryOrderItems.QueryOrderPkg subBean) {
        this.subBean = subBean;
    }
}

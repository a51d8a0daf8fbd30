/*
 * Wraps a call-up query item with a class id and a checked flag, and builds a string key from the
 * item's ids.
 */
package cn.com.pelribex.pad7.view.viewbean;

import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryCallUpItems;

public class CallUpViewItem {
    private QueryCallUpItems bean;
    private long classId;
    private boolean isAlreadyChecked;


    public String getKey() {
        // Joins getItemId, getItemSizeId, getPkgId and getScId with underscores, so 12, 3, 0 and 7
        // give 12_3_0_7; setBean must be called first.
        return bean.getItemId() + "_" + bean.getItemSizeId() + "_" + bean.getPkgId() + "_" + bean.getScId();
    }

    public QueryCallUpItems getBean() {
        return bean;
    }

    public void setBean(QueryCallUpItems bean) {
        this.bean = bean;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public boolean isAlreadyChecked() {
        return isAlreadyChecked;
    }

    public void setAlreadyChecked(boolean alreadyChecked) {
        isAlreadyChecked = alreadyChecked;
    }
}

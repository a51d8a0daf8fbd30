/*
 * Groups one ClassGroupBean with a list of PushOrderItem entries; both start null, and the setters
 * store the given references without copying or checks.
 */
package cn.com.pelribex.pad7.view.viewbean;

import java.util.List;



public class PushClass {
    private ClassGroupBean bean;
    private List<PushOrderItem> childList ;

    public ClassGroupBean getBean() {
        return bean;
    }

    public void setBean(ClassGroupBean bean) {
        this.bean = bean;
    }

    public List<PushOrderItem> getChildList() {
        return childList;
    }

    public void setChildList(List<PushOrderItem> childList) {
        this.childList = childList;
    }
}

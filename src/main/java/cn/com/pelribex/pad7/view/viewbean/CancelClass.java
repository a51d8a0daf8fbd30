/*
 * Pairs a ClassGroupBean with a list of child key strings; both are stored as the same references
 * passed in, not copied.
 */
package cn.com.pelribex.pad7.view.viewbean;

import java.util.List;

public class CancelClass {
    private ClassGroupBean bean;

    private List<String> childKeyList;

    public ClassGroupBean getBean() {
        return bean;
    }

    public void setBean(ClassGroupBean bean) {
        this.bean = bean;
    }

    public List<String> getChildKeyList() {
        return childKeyList;
    }

    public void setChildKeyList(List<String> childKeyList) {
        this.childKeyList = childKeyList;
    }
}

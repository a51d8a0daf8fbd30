/*
 * Groups MethodFullBean entries under a heading with a full title, a short title and a sort order,
 * and carries an extra bean of type T. It only holds data: callers set the children and titles,
 * and nothing here sorts or filters them.
 */
package cn.com.pelribex.pad7.view.viewbean;

import java.util.List;

public class MethodTitle<T> {
    private long methodClassId;
    private String title;
    private T bean;
    /**
     * Starts null. Children point back through MethodFullBean.setParent, which this class never
     * calls.
     */
    private List<MethodFullBean> children;
    private String simpleTitle;//做法弹框显示用的简要标题
    private int sortOrder;//自定义排序

    public long getMethodClassId() {
        return methodClassId;
    }

    public void setMethodClassId(long methodClassId) {
        this.methodClassId = methodClassId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public T getBean() {
        return bean;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }

    public List<MethodFullBean> getChildren() {
        return children;
    }

    public void setChildren(List<MethodFullBean> children) {
        this.children = children;
    }

    public String getSimpleTitle() {
        return simpleTitle;
    }

    public void setSimpleTitle(String simpleTitle) {
        this.simpleTitle = simpleTitle;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}

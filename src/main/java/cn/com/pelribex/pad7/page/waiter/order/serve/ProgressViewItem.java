package cn.com.pelribex.pad7.page.waiter.order.serve;

import cn.com.pelribex.pad7.model.http.bean.response.data.ServeProgressItem;

import java.util.List;

/**
 * Row model of the serving progress list: the response item, its display name and count, the
 * quantity served, its class, the item code and pinyin for search, its stages and check state.
 * Natural order: dishes still to serve before fully served ones, otherwise as listed.
 */
public class ProgressViewItem implements Comparable<ProgressViewItem> {
    private ServeProgressItem bean;
    private String name;
    private String count;
    private double servingPty;
    private long classId;
    private String code;
    private String pinyin;
    private List<ProgressBean> progressList;
    private boolean checked;

    public ServeProgressItem getBean() {
        return bean;
    }

    public void setBean(ServeProgressItem bean) {
        this.bean = bean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public double getServingPty() {
        return servingPty;
    }

    public void setServingPty(double servingPty) {
        this.servingPty = servingPty;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public List<ProgressBean> getProgressList() {
        return progressList;
    }

    public void setProgressList(List<ProgressBean> progressList) {
        this.progressList = progressList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int compareTo(ProgressViewItem o) {
        return Boolean.compare(isServed(), o.isServed());
    }

    private boolean isServed() {
        return bean != null && servingPty >= bean.getLastQty();
    }
}

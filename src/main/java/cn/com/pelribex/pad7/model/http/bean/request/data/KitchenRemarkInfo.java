/*
 * Holds one common kitchen remark's name plus a selected flag. The flag is for local use only and
 * starts false, so a new remark starts out unselected.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

/**
 * 通知厨房的常用备注, selected 只在本地使用
 */
public class KitchenRemarkInfo {

    private String name;

    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

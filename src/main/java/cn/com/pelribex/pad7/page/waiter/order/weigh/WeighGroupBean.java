/*
 * Holds one class group header together with the weigh items that belong to it, as built by the
 * weigh presenter. itemList starts as an empty list, so getItemList returns a non-null list unless
 * setItemList(null) is called. isAlreadySelected is only stored and returned here.
 */
package cn.com.pelribex.pad7.page.waiter.order.weigh;

import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.WeighConfirmItem;

import java.util.ArrayList;
import java.util.List;

public class WeighGroupBean {
    private ClassGroupBean bean;
    private boolean isAlreadySelected;
    private List<WeighConfirmItem> itemList = new ArrayList<>();

    public ClassGroupBean getBean() {
        return bean;
    }

    public void setBean(ClassGroupBean bean) {
        this.bean = bean;
    }

    public boolean isAlreadySelected() {
        return isAlreadySelected;
    }

    public void setAlreadySelected(boolean alreadySelected) {
        isAlreadySelected = alreadySelected;
    }

    public List<WeighConfirmItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<WeighConfirmItem> itemList) {
        this.itemList = itemList;
    }

}

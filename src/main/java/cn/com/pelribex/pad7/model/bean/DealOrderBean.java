/*
 * Pairs one BaseOrderBean with a list of BaseOrderBean sub-items, so an order and its child
 * entries travel as one value.
 */
package cn.com.pelribex.pad7.model.bean;

import cn.com.pelribex.pad7.model.db.entity.BaseOrderBean;

import java.util.List;

public class DealOrderBean {

    private BaseOrderBean bean;
    /**
     * Null until setSubItems is called.
     */
    private List<BaseOrderBean> subItems;

    public BaseOrderBean getBean() {
        return bean;
    }

    public void setBean(BaseOrderBean bean) {
        this.bean = bean;
    }

    public List<BaseOrderBean> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<BaseOrderBean> subItems) {
        this.subItems = subItems;
    }
}

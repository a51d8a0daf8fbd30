/*
 * Wraps one list of ItemPlan read from the itemPlanList key, which is the field name. The list is
 * null when that key is absent.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.ItemPlan;

import java.util.List;

public class ItemPlanResponse {
    private List<ItemPlan> itemPlanList;

    public List<ItemPlan> getItemPlanList() {
        return itemPlanList;
    }

    public void setItemPlanList(List<ItemPlan> itemPlanList) {
        this.itemPlanList = itemPlanList;
    }
}

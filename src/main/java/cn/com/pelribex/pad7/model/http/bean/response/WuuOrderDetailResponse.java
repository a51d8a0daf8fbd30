/*
 * Holds a list of WuuOrderDetailItem entries, which is null until setItems is called.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.data.WuuOrderDetailItem;

import java.util.List;

public class WuuOrderDetailResponse {
    /**
     * This field has no access modifier, so classes in the same package can read or replace items
     * directly without the accessors.
     */
    List<WuuOrderDetailItem> items;

    public List<WuuOrderDetailItem> getItems() {
        return items;
    }

    public void setItems(List<WuuOrderDetailItem> items) {
        this.items = items;
    }
}

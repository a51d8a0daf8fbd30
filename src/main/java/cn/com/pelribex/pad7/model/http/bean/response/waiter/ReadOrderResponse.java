/*
 * Wraps a list of ReadOrderItem entries. The setter keeps the reference it receives, and the
 * getter returns it, or null before any set.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

import cn.com.pelribex.pad7.model.http.bean.response.data.ReadOrderItem;

import java.util.List;

public class ReadOrderResponse {

    private List<ReadOrderItem> itemList;

    public List<ReadOrderItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<ReadOrderItem> itemList) {
        this.itemList = itemList;
    }


}

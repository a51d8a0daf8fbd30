/*
 * Holds a list of TempItem entries. The setter keeps the reference it is given, and the getter
 * returns null until it has been called.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;

import java.util.List;

public class QueryTempResponse {
    private List<TempItem> tempItems;

    public List<TempItem> getTempItems() {
        return tempItems;
    }

    public void setTempItems(List<TempItem> tempItems) {
        this.tempItems = tempItems;
    }
}

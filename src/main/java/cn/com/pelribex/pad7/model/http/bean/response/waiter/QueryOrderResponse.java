/*
 * Holds a business id and that business's ordered lines as QueryOrderItems.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueryOrderResponse {
    /**
     * This is a primitive, so it reads 0 when absent.
     */
    private long bsId;

    /**
     * The Gson annotation pins the JSON key to "items", so renaming the field keeps the key.
     */
    @SerializedName("items")
    private List<QueryOrderItems> items;

    public List<QueryOrderItems> getItems() {
        return items;
    }

    public void setItems(List<QueryOrderItems> items) {
        this.items = items;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }
}

/*
 * Pairs a Long bsId with the list of QueryServeItems it covers. Both are stored and returned as
 * given, so items is null until setItems is called.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

import java.util.List;

public class QueryServeResponse {
    private Long bsId;
    private List<QueryServeItems> items;

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public List<QueryServeItems> getItems() {
        return items;
    }

    public void setItems(List<QueryServeItems> items) {
        this.items = items;
    }
}

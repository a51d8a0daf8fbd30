/*
 * Pairs a business id and a point id with the list of QueryCallUpItems for that business. bsId and
 * pointId read 0 until set. items has no default and stays null until setItems runs.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

import java.util.List;

public class QueryCallUpResponse {
    /**
     * 业务流水ID
     */
    private long bsId;
    /**
     * 待上菜信息记录
     */
    private List<QueryCallUpItems> items;

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    /**
     * It is declared after its accessors, and field position has no effect on them.
     */
    private long pointId;

    public List<QueryCallUpItems> getItems() {
        return items;
    }

    public void setItems(List<QueryCallUpItems> items) {
        this.items = items;
    }
}

/*
 * Bundles a point id, a bill id and the weighed items to confirm. All three are set through
 * setters, and the list is stored as given, without a copy or any check.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import cn.com.pelribex.pad7.view.viewbean.SubmitWeighItem;

import java.util.List;

public class ConfirmWeighRequest {
    private long pointId;

    private long bsId;

    private List<SubmitWeighItem> items;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public List<SubmitWeighItem> getItems() {
        return items;
    }

    public void setItems(List<SubmitWeighItem> items) {
        this.items = items;
    }
}

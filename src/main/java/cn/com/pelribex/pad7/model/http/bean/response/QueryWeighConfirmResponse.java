/*
 * Pairs an open-table serial id with the weighed dishes awaiting confirmation.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.view.viewbean.WeighConfirmItem;

import java.util.List;

public class QueryWeighConfirmResponse {

    /**
     * 开台流水ID
     */
    private long bsId;
    /**
     * 待确认称重菜品
     */
    private List<WeighConfirmItem> items;

    /**
     * bsId is a primitive long, so an unset value reads as 0 rather than null, while items stays
     * null until set.
     */
    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public List<WeighConfirmItem> getItems() {
        return items;
    }

    public void setItems(List<WeighConfirmItem> items) {
        this.items = items;
    }
}

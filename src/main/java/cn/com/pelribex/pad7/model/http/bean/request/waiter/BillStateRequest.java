/*
 * Wraps one bill id on top of BaseParamsRequest. The constructor requires the id, and a setter can
 * change it later.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;

public class BillStateRequest extends BaseParamsRequest {

    private long bsId;

    public BillStateRequest(long bsId) {
        this.bsId = bsId;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }
}

/*
 * Holds the waiter order result, only the bill's long bsId, which is 0 until set.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

/**
 * 服务员下单结果
 */
public class AddOrderResponse {

    private long bsId;

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }
}

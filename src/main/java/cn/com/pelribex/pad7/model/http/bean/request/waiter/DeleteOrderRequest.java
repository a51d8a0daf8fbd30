/*
 * Holds only a bill id, which reads 0 until setBsId is called.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

public class DeleteOrderRequest {
    private long bsId;

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }
}

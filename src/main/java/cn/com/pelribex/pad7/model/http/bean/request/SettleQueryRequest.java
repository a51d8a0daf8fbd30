/*
 * Extends BaseRequest with one bsId, a primitive long that reads 0 until set.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class SettleQueryRequest extends BaseRequest {

    private long bsId;

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }
}

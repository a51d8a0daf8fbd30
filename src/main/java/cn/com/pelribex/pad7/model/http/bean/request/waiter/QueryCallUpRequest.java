/*
 * Wraps one bsId for a call-up query; left unset, it reads as 0.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

public class QueryCallUpRequest {
    private long bsId;

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

}

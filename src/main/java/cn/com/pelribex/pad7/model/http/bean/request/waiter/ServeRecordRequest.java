/*
 * Wraps one scId for a serve record request; an unset scId reads as 0.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

public class ServeRecordRequest {
    private long scId;

    public long getScId() {
        return scId;
    }

    public void setScId(long scId) {
        this.scId = scId;
    }
}

/*
 * Wraps one pointId for a serve query; left unset, pointId reads as 0.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

public class QueryServeRequest {

    private long pointId;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

}

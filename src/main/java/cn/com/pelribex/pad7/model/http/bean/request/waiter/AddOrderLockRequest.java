/*
 * Holds a single point id and nothing else; it reads 0 until setPointId is called.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

public class AddOrderLockRequest {
    private long pointId;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }
}

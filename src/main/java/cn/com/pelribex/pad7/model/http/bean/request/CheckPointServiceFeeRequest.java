/*
 * Request body with three ids: the current point, the bill, and a target point. All are primitive
 * longs that default to 0, so they are never null.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class CheckPointServiceFeeRequest {
    /**
     * bsId : 0
     * pointId : 0
     * targetPointId : 0
     */

    private long pointId;
    private long bsId;
    private long targetPointId;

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

    public long getTargetPointId() {
        return targetPointId;
    }

    public void setTargetPointId(long targetPointId) {
        this.targetPointId = targetPointId;
    }
}

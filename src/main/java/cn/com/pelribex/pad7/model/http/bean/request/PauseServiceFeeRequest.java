/*
 * Request body that names a point and a bill and carries a type for a service fee action. It adds
 * these to BaseRequest's fields.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class PauseServiceFeeRequest extends BaseRequest {
    private long pointId;
    /**
     * bsId : 0
     * type : 0  1：停收，2：恢复收取
     */

    private long bsId;
    /**
     * Defaults to 0, which is neither 1 nor 2 in the list above, so callers need to set it.
     */
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

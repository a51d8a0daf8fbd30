/*
 * Holds a request to move a bill from one point to another. The constructor sets the current
 * point, bill id, target point and auth code, and targetPointFee stays false until its setter is
 * called.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

/**
 * 切换工作站请求
 */
public class ChangePointRequest {

    /**
     * The fields are declared after this constructor, which has no effect on how they are
     * assigned.
     */
    public ChangePointRequest(long pointId, long bsId, long targetPointId, String authCode) {
        this.pointId = pointId;
        this.bsId = bsId;
        this.targetPointId = targetPointId;
        this.authCode = authCode;
    }

    private long pointId;

    /**
     * 餐台id/订单id
     */
    private long bsId;

    private long targetPointId;

    /**
     * 加密混淆串
     */
    private String authCode;


    /**
     * Not taken by the constructor, so a caller that needs it true must call setTargetPointFee
     * after construction.
     */
    private boolean targetPointFee;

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

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public boolean isTargetPointFee() {
        return targetPointFee;
    }

    public void setTargetPointFee(boolean targetPointFee) {
        this.targetPointFee = targetPointFee;
    }
}

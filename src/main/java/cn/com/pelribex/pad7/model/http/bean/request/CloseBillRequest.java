/*
 * Names the bill and point to close, plus a closeTeam flag that defaults to false. It does not
 * extend BaseRequest, so it carries no device id or code of its own.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

/**
 * 关闭账单(闭单)
 */
public class CloseBillRequest {

    private long bsId;

    private long pointId;

    /**
     * 团队主台闭单时一并关闭团队
     */
    private boolean closeTeam;

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public boolean isCloseTeam() {
        return closeTeam;
    }

    public void setCloseTeam(boolean closeTeam) {
        this.closeTeam = closeTeam;
    }
}

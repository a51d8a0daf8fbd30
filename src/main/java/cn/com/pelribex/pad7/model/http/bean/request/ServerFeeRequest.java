/*
 * Smallest holder of the fee requests here: a bsId, a pointId and an auth code, each stored and
 * returned as is, with the ids reading 0 until set.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class ServerFeeRequest {

    private long bsId;
    private long pointId;
    private String authCode;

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

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}

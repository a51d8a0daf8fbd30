/*
 * Voids the order at a point by sending the point id together with an authorization code. Neither
 * value is checked here, so unset fields go out as 0 and null.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

/**
 * 废单
 */
public class AbandonRequest {

    private long pointId;

    private String authCode;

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

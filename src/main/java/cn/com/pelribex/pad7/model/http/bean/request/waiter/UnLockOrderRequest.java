/*
 * Unlocks the order at a point and pairs a boolean auth switch with an authCode string. auth
 * defaults to false and authCode to null.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

/**
 * 解锁账单
 */
public class UnLockOrderRequest {

    private long pointId;

    private boolean auth;

    private String authCode;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}

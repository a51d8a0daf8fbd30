/*
 * Sends a team operation for a team and point. serviceType chooses the operation as an int code,
 * and authCode carries the authorization.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

/**
 * 团队管理(解散等)
 */
public class ManageTeamRequest {

    private long teamId;

    private long pointId;

    /**
     * serviceType is not checked here, so an unset value goes out as 0.
     */
    private int serviceType;

    private String authCode;

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}

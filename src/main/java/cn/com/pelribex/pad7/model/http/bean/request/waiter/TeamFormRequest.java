/*
 * Holds a list of point id wrappers and an auth code. The list is stored by reference, so changes
 * a caller makes to it after setPoints are seen here.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import java.util.List;

public class TeamFormRequest {

    private List<PointIdBean> points;
    private String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public List<PointIdBean> getPoints() {
        return points;
    }

    public void setPoints(List<PointIdBean> points) {
        this.points = points;
    }

    /**
     * Wraps each point id in its own object, so the list serializes as objects with a pointId
     * field rather than as bare numbers.
     */
    public static class PointIdBean {

        private long pointId;

        public long getPointId() {
            return pointId;
        }

        public void setPointId(long pointId) {
            this.pointId = pointId;
        }
    }

}

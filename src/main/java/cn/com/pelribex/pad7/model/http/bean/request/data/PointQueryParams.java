/*
 * Requests a point's status by its id and sends the app version along. pointId reads 0 until set.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

/**
 * 按台位查询台位状态
 */
public class PointQueryParams {

    private long pointId;

    private String appVersion;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}

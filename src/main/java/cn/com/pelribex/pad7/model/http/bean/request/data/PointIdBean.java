/*
 * Wraps a single point id, which reads 0 until set.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

public class PointIdBean {
    private long pointId;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }
}

package cn.com.pelribex.pad7.model.http.bean.request.data;

/**
 * 按台位查询台位状态
 */
public class PointQueryParams {

    private long pointId;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }
}

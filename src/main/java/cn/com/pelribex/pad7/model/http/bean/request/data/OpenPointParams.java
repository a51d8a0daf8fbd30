/*
 * Request body for opening a point: the point id, a people count and an optional user id. userId
 * is a Long, so it stays null when unset, while the other two read 0.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

/**
 * 功    能：开点接口请求参数
 */
public class OpenPointParams {

    private long pointId;
    private int peopleQty;
    private Long userId;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public int getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(int peopleQty) {
        this.peopleQty = peopleQty;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

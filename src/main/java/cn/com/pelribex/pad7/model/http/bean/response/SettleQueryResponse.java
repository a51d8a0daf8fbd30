/*
 * Holds an int isSettled flag and a long pointId; both read 0 when never set, so 0 cannot be told
 * apart from absent.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

public class SettleQueryResponse {
    private int isSettled;
    private long pointId;

    public int getIsSettled() {
        return isSettled;
    }

    public void setIsSettled(int isSettled) {
        this.isSettled = isSettled;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }
}

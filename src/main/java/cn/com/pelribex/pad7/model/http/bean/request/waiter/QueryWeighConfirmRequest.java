/*
 * Names the bill and point whose weighed dishes are queried or confirmed. Both are primitive longs
 * that read 0 when unset.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

/**
 * 查询/确认称重品项
 */
public class QueryWeighConfirmRequest {

    private long bsId;

    private long pointId;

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
}

/*
 * Adds a pointId to whatever BaseUserParamsRequest holds, so one object carries both the base
 * parameters and the point; an unset pointId reads as 0.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;

public class PointIdRequest extends BaseUserParamsRequest{
    private long pointId;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

}

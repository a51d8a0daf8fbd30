/*
 * Collects a call-up request: whether it comes from the point, which point, which items to call,
 * and whether the whole group is called. All fields start at false, 0 or null until their setters
 * run.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryCallUpItems;

import java.util.List;

public class CallUpRequest {
    /**
     * 是否点单呼叫
     */
    private boolean isPointCallUp;

    /**
     * 工作站Id
     */
    private long pointId;

    /**
     * 不可改数量相关
     */
    private List<QueryCallUpItems> callUps;

    /**
     * 是否呼叫全组
     */
    private boolean isTeam;

    public boolean isPointCallUp() {
        return isPointCallUp;
    }

    public void setPointCallUp(boolean pointCallUp) {
        isPointCallUp = pointCallUp;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    /**
     * Returns the list as set, without a copy; it is null until setCallUps is called.
     */
    public List<QueryCallUpItems> getCallUps() {
        return callUps;
    }

    public void setCallUps(List<QueryCallUpItems> callUps) {
        this.callUps = callUps;
    }

    public boolean isTeam() {
        return isTeam;
    }

    public void setTeam(boolean team) {
        isTeam = team;
    }
}

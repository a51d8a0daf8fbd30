/*
 * Holds order query parameters built through one of two constructors. The two-argument one leaves
 * haveReminder at 0 and hastenNew null. The three-argument one also sets haveReminder and forces
 * hastenNew to true. Since isHastenNew reads null as false, the choice of constructor decides the
 * default.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

public class QueryOrderRequest {
    private long pointId;
    private int queryType;
    private int haveReminder;
    private Boolean hastenNew;
    public QueryOrderRequest(long pointId, int queryType) {
        this.pointId = pointId;
        this.queryType = queryType;
    }

    /**
     * Sets hastenNew to true, whereas the two-argument constructor leaves it null.
     */
    public QueryOrderRequest(long pointId, int queryType,int haveReminder) {
        this.pointId = pointId;
        this.queryType = queryType;
        this.haveReminder=haveReminder;
        this.hastenNew=true;
    }


    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    /**
     * Prints only pointId and queryType, so log output from it omits haveReminder and hastenNew.
     */
    @Override
    public String toString() {
        return "QueryOrderRequest{" +
                "pointId=" + pointId +
                ", queryType=" + queryType +
                '}';
    }

    public int getHaveReminder() {
        return haveReminder;
    }

    public void setHaveReminder(int haveReminder) {
        this.haveReminder = haveReminder;
    }

    /**
     * Treats null as false, so an object built with the two-argument constructor reports false
     * until setHastenNew is called.
     */
    public boolean isHastenNew() {
        return hastenNew != null && hastenNew;
    }

    public void setHastenNew(boolean hastenNew) {
        this.hastenNew = hastenNew;
    }
}

/*
 * Data holder keyed by a point id and an int settle-check value, which every one of its three
 * constructors requires because it declares no no-argument constructor. The longer constructors
 * add haveKitchenState and then isInitAutoRun, and getters and setters read or replace each field
 * afterwards.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class QueryOrderAllRequest {

    private long pointId;
    private int isSettleCheck;
    private int haveKitchenState;
    private boolean isInitAutoRun;
    /*是否返回crm接口 套餐内菜品关系（默认不包含）*/
    private boolean havePkgDetailPriceForCRM;

    /**
     * Fields this constructor leaves out keep Java defaults: haveKitchenState reads 0 and both
     * booleans read false.
     */
    public QueryOrderAllRequest(long pointId, int isSettleCheck) {
        this.pointId = pointId;
        this.isSettleCheck = isSettleCheck;
    }

    /**
     * isInitAutoRun and havePkgDetailPriceForCRM stay false here unless a setter changes them
     * later.
     */
    public QueryOrderAllRequest(long pointId, int isSettleCheck, int haveKitchenState) {
        this.pointId = pointId;
        this.isSettleCheck = isSettleCheck;
        this.haveKitchenState = haveKitchenState;
    }

    /**
     * No constructor sets havePkgDetailPriceForCRM, so only setHavePkgDetailPriceForCRM can make
     * it true.
     */
    public QueryOrderAllRequest(long pointId, int isSettleCheck, int haveKitchenState, boolean isInitAutoRun) {
        this.pointId = pointId;
        this.isSettleCheck = isSettleCheck;
        this.haveKitchenState = haveKitchenState;
        this.isInitAutoRun = isInitAutoRun;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public int getIsSettleCheck() {
        return isSettleCheck;
    }

    public void setIsSettleCheck(int isSettleCheck) {
        this.isSettleCheck = isSettleCheck;
    }

    public int getHaveKitchenState() {
        return haveKitchenState;
    }

    public void setHaveKitchenState(int haveKitchenState) {
        this.haveKitchenState = haveKitchenState;
    }

    public boolean isInitAutoRun() {
        return isInitAutoRun;
    }

    public void setInitAutoRun(boolean initAutoRun) {
        isInitAutoRun = initAutoRun;
    }

    public boolean isHavePkgDetailPriceForCRM() {
        return havePkgDetailPriceForCRM;
    }

    public void setHavePkgDetailPriceForCRM(boolean havePkgDetailPriceForCRM) {
        this.havePkgDetailPriceForCRM = havePkgDetailPriceForCRM;
    }
}

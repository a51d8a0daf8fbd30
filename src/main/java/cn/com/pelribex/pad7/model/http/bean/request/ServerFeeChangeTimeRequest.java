/*
 * Mutable data holder filled through setters and read back through getters, with no logic of its
 * own. It combines ids, an auth code, a begin and end time as plain strings, two int flags, a
 * boolean modifyEndTime and a list of PauseTimeInfo entries.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

import cn.com.pelribex.pad7.model.http.bean.response.data.PauseTimeInfo;

import java.util.List;

public class ServerFeeChangeTimeRequest {

    private long bsId;
    private long pointId;
    private String authCode;
    private long chargePlanId;
    /**
     * beginTime and endTime are plain strings; nothing here parses them or checks that begin comes
     * before end.
     */
    private String beginTime;
    private String endTime;
    /**
     * Both rule flags are ints that read 0 until set.
     */
    private int addRulesFlg1;
    private int addRulesFlg2;
    /**
     * The list reference is stored and returned as is, so later changes to the caller's list show
     * through this request, and it is null until set.
     */
    private List<PauseTimeInfo> pauseTimeList;
    /**
     * Primitive flag that reads false until setModifyEndTime is called.
     */
    private boolean modifyEndTime;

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

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public long getChargePlanId() {
        return chargePlanId;
    }

    public void setChargePlanId(long chargePlanId) {
        this.chargePlanId = chargePlanId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getAddRulesFlg1() {
        return addRulesFlg1;
    }

    public void setAddRulesFlg1(int addRulesFlg1) {
        this.addRulesFlg1 = addRulesFlg1;
    }

    public int getAddRulesFlg2() {
        return addRulesFlg2;
    }

    public void setAddRulesFlg2(int addRulesFlg2) {
        this.addRulesFlg2 = addRulesFlg2;
    }

    public List<PauseTimeInfo> getPauseTimeList() {
        return pauseTimeList;
    }

    public void setPauseTimeList(List<PauseTimeInfo> pauseTimeList) {
        this.pauseTimeList = pauseTimeList;
    }

    public boolean isModifyEndTime() {
        return modifyEndTime;
    }

    public void setModifyEndTime(boolean modifyEndTime) {
        this.modifyEndTime = modifyEndTime;
    }
}

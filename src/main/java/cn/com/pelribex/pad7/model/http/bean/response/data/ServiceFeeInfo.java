/*
 * Describes one service-fee rule period: its id, code and name, begin and end times as text,
 * charge totals, rule flags and pause data. Besides the plain accessors, it offers four derived
 * getters that split beginTime and endTime into date text and time text through FormatUtil. These
 * derived values are computed on each call, not stored. Nothing here checks that endTime follows
 * beginTime or that pauseTimes matches the size of pauseTimeList.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

import cn.com.pelribex.pad7.utils.FormatUtil;

import java.util.List;

public class ServiceFeeInfo {

    /**
     * id : 16728
     * code : 001
     * beginTime
     * endTime
     * times : 6
     * firstChargeTotal : 0
     * chargeTotal : 0
     * addChargeTotal : 0
     * serviceFeeTotal : 0
     * addRulesFlg1 : 2
     * addRulesFlg2 : 1
     * name : 这是我的测试名称2
     * serviceFeeLastTotal : 0
     * pauseTimes : 1
     * pauseTimeList : [{"pauseTimeBegin", "pauseTimeEnd"}]
     */

    private long id;
    private String code;
    private String beginTime;
    private String endTime;
    private int times;
    private double firstChargeTotal;//首段费用
    private double chargeTotal;//基础费用
    private double addChargeTotal;//附加收费
    private double serviceFeeTotal;//服务费
    private int addRulesFlg1;
    private int addRulesFlg2;
    private String name;
    private double serviceFeeLastTotal;
    /**
     * A plain count kept apart from pauseTimeList; setting one never updates the other.
     */
    private int pauseTimes;
    private List<PauseTimeInfo> pauseTimeList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public double getFirstChargeTotal() {
        return firstChargeTotal;
    }

    public void setFirstChargeTotal(double firstChargeTotal) {
        this.firstChargeTotal = firstChargeTotal;
    }

    public double getChargeTotal() {
        return chargeTotal;
    }

    public void setChargeTotal(double chargeTotal) {
        this.chargeTotal = chargeTotal;
    }

    public double getAddChargeTotal() {
        return addChargeTotal;
    }

    public void setAddChargeTotal(double addChargeTotal) {
        this.addChargeTotal = addChargeTotal;
    }

    public double getServiceFeeTotal() {
        return serviceFeeTotal;
    }

    public void setServiceFeeTotal(double serviceFeeTotal) {
        this.serviceFeeTotal = serviceFeeTotal;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getServiceFeeLastTotal() {
        return serviceFeeLastTotal;
    }

    public void setServiceFeeLastTotal(double serviceFeeLastTotal) {
        this.serviceFeeLastTotal = serviceFeeLastTotal;
    }

    public int getPauseTimes() {
        return pauseTimes;
    }

    public void setPauseTimes(int pauseTimes) {
        this.pauseTimes = pauseTimes;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes appear in this object; the
     * value is null until setPauseTimeList is called.
     */
    public List<PauseTimeInfo> getPauseTimeList() {
        return pauseTimeList;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show through here.
     */
    public void setPauseTimeList(List<PauseTimeInfo> pauseTimeList) {
        this.pauseTimeList = pauseTimeList;
    }
    /**
     * Passes beginTime unchanged, so null or unexpected text is handled however
     * FormatUtil.formatIsoTimeToDate handles it.
     */
    public String getStartDate(){
        return FormatUtil.formatIsoTimeToDate(beginTime);
    }
    /**
     * Reads the same field as getStartDate but goes through the time formatter, so the two getters
     * together render beginTime as separate date and time strings.
     */
    public String getStartTime(){
        return FormatUtil.formatIsoTimeToTime(beginTime);
    }
    public String getEndDate(){
        return FormatUtil.formatIsoTimeToDate(endTime);
    }
    /**
     * Named getEndTimeText because getEndTime() with no arguments already returns the raw endTime,
     * and Java allows only one method with that signature.
     */
    public String getEndTimeText(){
        return FormatUtil.formatIsoTimeToTime(endTime);
    }
}

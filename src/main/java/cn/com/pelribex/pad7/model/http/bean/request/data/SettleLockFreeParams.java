/*
 * Request data for settling an order with a scanned authorization code, carrying the order ids,
 * the total and the amount to settle, plus the chosen methods as SettlePayWay entries. Unlike
 * SettleLockParams, it lists SettlePayWay, which has no member or ticket fields, and adds
 * isRmOnLinePayway and authCode. Every field is a plain value behind a getter and setter, and
 * nothing here checks that the methods' amounts add up to lastTotal.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

import java.util.List;

/**
 * 免密未待扫支付
 */
public class SettleLockFreeParams {

    /**
     * Primitive longs, so an id that is never set goes out as 0 rather than being absent.
     */
    private long pointId;
    private long bsId;
    /**
     * Int flag that starts at 0; the class assigns no meaning to its values.
     */
    private int isRmOnLinePayway;
    /**
     * 需要支付的总金额
     */
    private double lastTotal;

    /**
     * 需要结账的金额（折扣支付只需要传入总金额，无需结账金额）
     */
    private double takeMoney;
    /**
     * 确定用户的支付方式
     */
    private List<SettlePayWay> paywayList;
    /**
     * 扫码
     */
    private String authCode;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public int getIsRmOnLinePayway() {
        return isRmOnLinePayway;
    }

    public void setIsRmOnLinePayway(int isRmOnLinePayway) {
        this.isRmOnLinePayway = isRmOnLinePayway;
    }

    public double getLastTotal() {
        return lastTotal;
    }

    public void setLastTotal(double lastTotal) {
        this.lastTotal = lastTotal;
    }

    public double getTakeMoney() {
        return takeMoney;
    }

    public void setTakeMoney(double takeMoney) {
        this.takeMoney = takeMoney;
    }

    public List<SettlePayWay> getPaywayList() {
        return paywayList;
    }

    /**
     * Keeps the caller's list object, so later changes to that list show up here; a null list
     * stays null.
     */
    public void setPaywayList(List<SettlePayWay> paywayList) {
        this.paywayList = paywayList;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}

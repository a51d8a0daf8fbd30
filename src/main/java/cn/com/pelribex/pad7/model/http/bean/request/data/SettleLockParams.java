/*
 * Request data for settling a whole order, with the order ids, the total and the amount to settle,
 * two verification flags and the chosen methods as full SelectPayWayBean entries. Member-card data
 * in each entry travels only as that entry's crmrs text, so setCrms must run on an entry before
 * this request is serialized. The ids are primitive longs and the flags primitive booleans, so
 * unset values become 0 or false rather than null.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

import java.util.List;

/**
 * 整单结账请求实体类
 */
public class SettleLockParams {

    private long pointId;
    private long bsId;
    /**
     * 需要支付的总金额
     */
    private double lastTotal;
    /**
     * 需要结账的金额（折扣支付只需要传入总金额，无需结账金额）
     */
    private double takeMoney;
    /**
     * 是否验证多种支付
     */
    private boolean verifyMultiPay;
    /**
     * 是否验证多种支付不允许使用会员支付
     */
    private boolean verifyMultiPayCard;
    /**
     * 确定用户的支付方式
     */
    private List<SelectPayWayBean> paywayList;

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

    /**
     * False unless setVerifyMultiPay is called, because the field is a primitive boolean.
     */
    public boolean isVerifyMultiPay() {
        return verifyMultiPay;
    }

    public void setVerifyMultiPay(boolean verifyMultiPay) {
        this.verifyMultiPay = verifyMultiPay;
    }

    /**
     * Also defaults to false; it is set independently of verifyMultiPay, and the class does not
     * tie the two flags together.
     */
    public boolean isVerifyMultiPayCard() {
        return verifyMultiPayCard;
    }

    public void setVerifyMultiPayCard(boolean verifyMultiPayCard) {
        this.verifyMultiPayCard = verifyMultiPayCard;
    }

    public List<SelectPayWayBean> getPaywayList() {
        return paywayList;
    }

    /**
     * Stores the caller's list itself, so entries added later are still sent; a null list stays
     * null.
     */
    public void setPaywayList(List<SelectPayWayBean> paywayList) {
        this.paywayList = paywayList;
    }
}

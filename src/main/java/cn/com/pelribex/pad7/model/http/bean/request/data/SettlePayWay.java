/*
 * Holds one payment method in the slim form listed by SettleLockFreeParams: two ids, two amounts
 * and a deposit flag. All fields are primitives, so an unset id reads as 0 instead of null, unlike
 * the boxed ids in SelectPayWayBean.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

public class SettlePayWay {
    private long paywayId;
    private long paywayTypeId;
    private double takeMoney;
    private double payMoney;
    /**
     * Starts at 0, the same starting value that SelectPayWayBean gives its own isDeposit
     * explicitly.
     */
    private int isDeposit;

    public long getPaywayId() {
        return paywayId;
    }

    public void setPaywayId(long paywayId) {
        this.paywayId = paywayId;
    }

    public long getPaywayTypeId() {
        return paywayTypeId;
    }

    public void setPaywayTypeId(long paywayTypeId) {
        this.paywayTypeId = paywayTypeId;
    }

    public double getTakeMoney() {
        return takeMoney;
    }

    public void setTakeMoney(double takeMoney) {
        this.takeMoney = takeMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }
}

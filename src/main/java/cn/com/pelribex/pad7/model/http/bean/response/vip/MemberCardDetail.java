/*
 * One member card as shown to staff: the number, the type and status names, and the money and
 * points balances.
 */
package cn.com.pelribex.pad7.model.http.bean.response.vip;

/**
 * 会员卡
 */
public class MemberCardDetail {

    private String cardNo;

    private String cardTypeName;

    /**
     * A display name rather than a code, so callers have no numeric status to compare against
     * here.
     */
    private String statusName;

    /**
     * A double balance, kept as given with no rounding.
     */
    private double balanceMoney;

    /**
     * Points are also a double, so fractional points fit.
     */
    private double balanceScore;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public double getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public double getBalanceScore() {
        return balanceScore;
    }

    public void setBalanceScore(double balanceScore) {
        this.balanceScore = balanceScore;
    }
}

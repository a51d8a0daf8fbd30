/*
 * Carries a settlement reply: a nullable isSettled flag plus card number, card and user names, and
 * amounts for money, per-use money, tickets and score consumed, score added, and remaining money
 * and score balances. Everything is plain get/set state with no calculation between fields, so a
 * balance here is never derived from the consumed amounts.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

public class SettleResponse {
   /**
    * Boxed Integer, unlike the int in SettleQueryResponse, so it is null when unset; unboxing it,
    * as in getIsSettled() == 1, then throws NullPointerException.
    */
   private Integer isSettled;

    public Integer getIsSettled() {
        return isSettled;
    }

    public void setIsSettled(Integer isSettled) {
        this.isSettled = isSettled;
    }

    /**
     * Card fields are declared after the isSettled accessors; declaration order has no effect on
     * behaviour.
     */
    private String cardNo;
    private double consumeUseMoney;
    private String cardName;
    private String userName;

    private double consumePeruseMoney;
    private double consumeTicketMoney;
    /**
     * Scores are doubles like the money amounts, so fractional scores are representable.
     */
    private double consumeScore;
    private double addScore;
    private double balanceMoney;
    private double balanceScore;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
    /**
     * This getter sits apart from its setter further down; both read and write the same
     * consumeUseMoney field.
     */
    public double getConsumeUseMoney() {
        return consumeUseMoney;
    }
    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setConsumeUseMoney(double consumeUseMoney) {
        this.consumeUseMoney = consumeUseMoney;
    }

    public double getConsumePeruseMoney() {
        return consumePeruseMoney;
    }

    public void setConsumePeruseMoney(double consumePeruseMoney) {
        this.consumePeruseMoney = consumePeruseMoney;
    }

    public double getConsumeTicketMoney() {
        return consumeTicketMoney;
    }

    public void setConsumeTicketMoney(double consumeTicketMoney) {
        this.consumeTicketMoney = consumeTicketMoney;
    }

    public double getConsumeScore() {
        return consumeScore;
    }

    public void setConsumeScore(double consumeScore) {
        this.consumeScore = consumeScore;
    }

    public double getAddScore() {
        return addScore;
    }

    public void setAddScore(double addScore) {
        this.addScore = addScore;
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

/*
 * Holds one member consumption result as mutable fields, each read and written through a plain
 * getter and setter with no checks, conversion or derived values. The card details, the amounts
 * and the two item lists are set independently, so nothing here keeps the totals consistent with
 * each other or with the lists. Numeric fields start at 0.0, and strings and lists start as null
 * until set.
 */
package cn.com.pelribex.pad7.model.http.bean.crm7;

import java.util.List;

/**
 * CRM7 页面回传的会员消费结果
 */
public class ConsumeBean {

    private String cardNo;

    private String password;

    private String verifyingCode;

    /**
     * Amounts are plain doubles, so sums such as 0.1 plus 0.2 are not exact, and code that
     * compares or adds these values must allow for rounding.
     */
    private double consumeMoney;

    private double consumeScore;

    private double cardAllMoney;

    private double allVoucherAmount;

    private double scoreConverMoney;

    private double voucherConverMoney;

    private double crmWipeMoney;

    /**
     * Kept as raw text: the bean neither parses nor checks it, so an empty or malformed value
     * passes through unchanged.
     */
    private String couponUsedJson;

    /**
     * The element type is Object, so the bean imposes no shape on entries, and readers must cast
     * each one to whatever type the producer stored.
     */
    private List<Object> deductItemList;

    private List<Object> amountItemList;

    private String splitCardUseAccountGroupCardTypeId;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyingCode() {
        return verifyingCode;
    }

    public void setVerifyingCode(String verifyingCode) {
        this.verifyingCode = verifyingCode;
    }

    public double getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(double consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public double getConsumeScore() {
        return consumeScore;
    }

    public void setConsumeScore(double consumeScore) {
        this.consumeScore = consumeScore;
    }

    public double getCardAllMoney() {
        return cardAllMoney;
    }

    public void setCardAllMoney(double cardAllMoney) {
        this.cardAllMoney = cardAllMoney;
    }

    public double getAllVoucherAmount() {
        return allVoucherAmount;
    }

    public void setAllVoucherAmount(double allVoucherAmount) {
        this.allVoucherAmount = allVoucherAmount;
    }

    public double getScoreConverMoney() {
        return scoreConverMoney;
    }

    public void setScoreConverMoney(double scoreConverMoney) {
        this.scoreConverMoney = scoreConverMoney;
    }

    public double getVoucherConverMoney() {
        return voucherConverMoney;
    }

    public void setVoucherConverMoney(double voucherConverMoney) {
        this.voucherConverMoney = voucherConverMoney;
    }

    public double getCrmWipeMoney() {
        return crmWipeMoney;
    }

    public void setCrmWipeMoney(double crmWipeMoney) {
        this.crmWipeMoney = crmWipeMoney;
    }

    public String getCouponUsedJson() {
        return couponUsedJson;
    }

    public void setCouponUsedJson(String couponUsedJson) {
        this.couponUsedJson = couponUsedJson;
    }

    public List<Object> getDeductItemList() {
        return deductItemList;
    }

    /**
     * Stores the given reference, not a copy, so later changes to the caller's list show through
     * the getter, and null is accepted.
     */
    public void setDeductItemList(List<Object> deductItemList) {
        this.deductItemList = deductItemList;
    }

    public List<Object> getAmountItemList() {
        return amountItemList;
    }

    /**
     * As with the deduction list, the reference is kept exactly as passed in.
     */
    public void setAmountItemList(List<Object> amountItemList) {
        this.amountItemList = amountItemList;
    }

    public String getSplitCardUseAccountGroupCardTypeId() {
        return splitCardUseAccountGroupCardTypeId;
    }

    public void setSplitCardUseAccountGroupCardTypeId(String splitCardUseAccountGroupCardTypeId) {
        this.splitCardUseAccountGroupCardTypeId = splitCardUseAccountGroupCardTypeId;
    }
}

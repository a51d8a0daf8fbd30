/*
 * Mutable holder for billing state: a status int, a start time kept as an unparsed String, pause
 * and total durations as ints, and a service-fee flag. No method checks or relates these values.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

public class BillingInfo {
    /**
     * 计费状态
     */
    private int  billingStatus;
    /**
     * 开始计费时间
     */
    private String billingBeginTime;
    /**
     * 暂停时长
     */
    private int billingPauseTime;
    /**
     * 计费总时长
     */
    private int billingTime;

    /**
     * This flag has no comment of its own. It defaults to false, and its getter uses the "is"
     * prefix, so the bean property name stays hasModifyServiceFee.
     */
    private boolean hasModifyServiceFee;

    public int getBillingStatus() {
        return billingStatus;
    }

    public void setBillingStatus(int billingStatus) {
        this.billingStatus = billingStatus;
    }

    /**
     * The start time is stored and returned as raw text; no date format is parsed or checked here.
     */
    public String getBillingBeginTime() {
        return billingBeginTime;
    }

    public void setBillingBeginTime(String billingBeginTime) {
        this.billingBeginTime = billingBeginTime;
    }



    public int getBillingPauseTime() {
        return billingPauseTime;
    }

    public void setBillingPauseTime(int billingPauseTime) {
        this.billingPauseTime = billingPauseTime;
    }

    /**
     * Both durations are plain ints that start at 0, and nothing here keeps billingTime in step
     * with billingPauseTime.
     */
    public int getBillingTime() {
        return billingTime;
    }

    public void setBillingTime(int billingTime) {
        this.billingTime = billingTime;
    }

    public boolean isHasModifyServiceFee() {
        return hasModifyServiceFee;
    }

    public void setHasModifyServiceFee(boolean hasModifyServiceFee) {
        this.hasModifyServiceFee = hasModifyServiceFee;
    }
}

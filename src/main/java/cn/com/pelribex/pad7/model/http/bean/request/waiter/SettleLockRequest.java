/*
 * Plain data holder with setters and getters for two long ids, an auth code string, two nullable
 * Boolean flags and a nullable Integer support type. Nothing is validated or converted on the way
 * in or out.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

public class SettleLockRequest {

    /**
     * bsId and pointId are primitive longs, so an unset id is 0 rather than null. The Boolean and
     * Integer fields below stay null until set, and Gson leaves them out of the JSON by default
     * when they are null.
     */
    private long bsId;
    private long pointId;
    private String authCode;
    private Boolean verifyMultiPay;
    private Boolean verifyMultiPayCard;
    private Integer supportType;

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

    public Boolean getVerifyMultiPay() {
        return verifyMultiPay;
    }

    public void setVerifyMultiPay(Boolean verifyMultiPay) {
        this.verifyMultiPay = verifyMultiPay;
    }

    public Boolean getVerifyMultiPayCard() {
        return verifyMultiPayCard;
    }

    public void setVerifyMultiPayCard(Boolean verifyMultiPayCard) {
        this.verifyMultiPayCard = verifyMultiPayCard;
    }

    public Integer getSupportType() {
        return supportType;
    }

    public void setSupportType(Integer supportType) {
        this.supportType = supportType;
    }
}

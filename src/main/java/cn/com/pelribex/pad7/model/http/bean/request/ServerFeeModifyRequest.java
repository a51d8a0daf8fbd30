/*
 * Mutable data holder for an amount change: ids, an auth code, a primitive money value and an
 * optional boxed scale, all set and read through plain accessors.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class ServerFeeModifyRequest {

    private long bsId;
    private long pointId;
    private String authCode;
    /**
     * money is a primitive double and reads 0.0 when unset, while scale is a Double that stays
     * null until set.
     */
    private double money;
    private Double scale;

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

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public Double getScale() {
        return scale;
    }

    public void setScale(Double scale) {
        this.scale = scale;
    }
}

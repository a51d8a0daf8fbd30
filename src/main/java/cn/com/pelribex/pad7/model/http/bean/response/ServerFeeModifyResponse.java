/*
 * Holds one double, orig_fee, defaulting to 0; its accessors keep the field's underscore.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

public class ServerFeeModifyResponse {

    private double orig_fee;

    public double getOrig_fee() {
        return orig_fee;
    }

    public void setOrig_fee(double orig_fee) {
        this.orig_fee = orig_fee;
    }
}

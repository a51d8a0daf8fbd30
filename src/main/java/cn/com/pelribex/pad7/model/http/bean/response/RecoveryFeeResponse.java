/*
 * Holds one double, orig_fee, which reads 0 when never set.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

public class RecoveryFeeResponse {
    private double orig_fee;

    /**
     * Accessors drop the underscore that the field keeps.
     */
    public double getOrigFee() {
        return orig_fee;
    }

    public void setOrigFee(double orig_fee) {
        this.orig_fee = orig_fee;
    }
}

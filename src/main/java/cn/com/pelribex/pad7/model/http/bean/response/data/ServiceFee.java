/*
 * Holds a service fee as received: the final fee after mapping, the fee before mapping, whether a
 * mapped fee exists, and a scale value.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

public class ServiceFee {
    /**
     * last_fee : 2 经过映射后的最终费用
     * orig_fee : 0 映射前费用
     * is_modify : true 是否存在映射费用
     * service_scale
     * */

    private double last_fee;
    private double orig_fee;
    private boolean is_modify;
    private double service_scale;

    public double getLast_fee() {
        return last_fee;
    }

    public void setLast_fee(double last_fee) {
        this.last_fee = last_fee;
    }

    public double getOrig_fee() {
        return orig_fee;
    }

    public void setOrig_fee(double orig_fee) {
        this.orig_fee = orig_fee;
    }

    public double getService_scale() {
        return service_scale;
    }

    public void setService_scale(double service_scale) {
        this.service_scale = service_scale;
    }

    /**
     * The accessors isIsModify and setIsModify do not match the field name is_modify, so
     * accessor-based and field-based mapping see different property names.
     */
    public boolean isIsModify() {
        return is_modify;
    }

    public void setIsModify(boolean is_modify) {
        this.is_modify = is_modify;
    }
}

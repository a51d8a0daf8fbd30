/*
 * Holds a service charge type as an int and a service charge amount as a double.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

public class PointMng {
    private int service_charge_type;
    private double service_charge;

    /**
     * The accessors are named serviceType, so the bean property name differs from the field name
     * service_charge_type.
     */
    public int getServiceType() {
        return service_charge_type;
    }

    public void setServiceType(int service_charge_type) {
        this.service_charge_type = service_charge_type;
    }

    public double getService_charge() {
        return service_charge;
    }

    public void setService_charge(double service_charge) {
        this.service_charge = service_charge;
    }
}

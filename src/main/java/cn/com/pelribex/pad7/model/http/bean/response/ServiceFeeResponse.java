/*
 * Bundles a service-fee reply: fee info, the fee itself, a PointMng, a list of ChargePlan and a
 * double itemLastTotal. The parts are set and read independently, with no calculation linking
 * them; reference parts stay null and the total stays 0 until set.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.data.ChargePlan;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointMng;
import cn.com.pelribex.pad7.model.http.bean.response.data.ServiceFee;
import cn.com.pelribex.pad7.model.http.bean.response.data.ServiceFeeInfo;

import java.util.List;

public class ServiceFeeResponse {
    private ServiceFeeInfo serviceFeeInfo;
    /**
     * The field is spelled servicefee while its accessors say ServiceFee; anything that maps by
     * field name sees the lowercase spelling.
     */
    private ServiceFee servicefee;
    private PointMng pointMng;
    private List<ChargePlan> chargePlanList;
    /**
     * Primitive double, so a missing total cannot be told apart from a real 0.
     */
    private double itemLastTotal;

    public ServiceFeeInfo getServiceFeeInfo() {
        return serviceFeeInfo;
    }

    public void setServiceFeeInfo(ServiceFeeInfo serviceFeeInfo) {
        this.serviceFeeInfo = serviceFeeInfo;
    }

    public ServiceFee getServiceFee() {
        return servicefee;
    }

    public void setServiceFee(ServiceFee servicefee) {
        this.servicefee = servicefee;
    }

    public PointMng getPointMng() {
        return pointMng;
    }

    public void setPointMng(PointMng pointMng) {
        this.pointMng = pointMng;
    }

    public List<ChargePlan> getChargePlanList() {
        return chargePlanList;
    }

    public void setChargePlanList(List<ChargePlan> chargePlanList) {
        this.chargePlanList = chargePlanList;
    }

    public double getItemLastTotal() {
        return itemLastTotal;
    }

    public void setItemLastTotal(double itemLastTotal) {
        this.itemLastTotal = itemLastTotal;
    }
}

/*
 * Carries a bill id, a page serial number, a pay way id and an amount, all given at once through
 * the constructor and changeable later through setters.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

public class UpdateScanCodePayMoneyRequest {

    private Long bsId;
    private String pageSerialNo;
    private String tsPaywayId;
    private double money;

    /**
     * There is no no-argument constructor, so code must supply all four values to build one. bsId
     * may be null because it is a boxed Long, while money is a primitive and cannot be null.
     */
    public UpdateScanCodePayMoneyRequest(Long bsId, String pageSerialNo, String tsPaywayId, double money) {
        this.bsId = bsId;
        this.pageSerialNo = pageSerialNo;
        this.tsPaywayId = tsPaywayId;
        this.money = money;
    }

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public String getPageSerialNo() {
        return pageSerialNo;
    }

    public void setPageSerialNo(String pageSerialNo) {
        this.pageSerialNo = pageSerialNo;
    }

    public String getTsPaywayId() {
        return tsPaywayId;
    }

    public void setTsPaywayId(String tsPaywayId) {
        this.tsPaywayId = tsPaywayId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}

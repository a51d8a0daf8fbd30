/*
 * Carries a manual payment request. The constructor fixes bsId, bsCode and paywayId, while
 * pageSerialNo and tsPaywayId are set afterwards through their setters and otherwise stay null.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

/**
 * describe:手动支付请求参数
 */
public class ManualPayRequest {
    private long bsId;//订单ID
    private String bsCode;//订单校验热码
    private long paywayId;//支付方式ID
    private String pageSerialNo;//支付界面流水号
    /**
     * tsPaywayId is a String here, whereas DeletePayWayRequest holds a field of the same name as a
     * Long.
     */
    private String tsPaywayId;//其他支付方式ID

    /**
     * This is the only constructor, so the class has no no-argument constructor, and tools that
     * require one cannot instantiate it.
     */
    public ManualPayRequest(long bsId, String bsCode, long paywayId) {
        this.bsId = bsId;
        this.bsCode = bsCode;
        this.paywayId = paywayId;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public String getBsCode() {
        return bsCode;
    }

    public void setBsCode(String bsCode) {
        this.bsCode = bsCode;
    }

    public long getPaywayId() {
        return paywayId;
    }

    public void setPaywayId(long paywayId) {
        this.paywayId = paywayId;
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
}

/*
 * Carries a barcode payment request. The constructor sets every field except pageSerialNo and
 * tsPaywayId, which stay null until their setters are called. barCode has no getter or setter, so
 * its value is fixed at construction.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

/**
 * describe:条码支付请求参数bean
 */
public class PayBarCodeRequest {

    private long bsId;//订单ID
    private long pointId;//用餐点ID
    private long paywayId;//支付方式ID
    /**
     * payMoney is a primitive double, so it can never be null and holds exactly what the
     * constructor or setter gave it.
     */
    private double payMoney;//实际支付金额
    private int status;//支付状态,1已支付，0未支付
    private String barCode;//二维码
    private String pageSerialNo;//支付界面流水号
    private String tsPaywayId;//其他支付方式ID

    /**
     * barCode comes before status here, unlike the field order, but swapping them would not
     * compile since their types differ; bsId, pointId and paywayId are all long, though, so
     * swapping any two of those compiles without complaint.
     */
    public PayBarCodeRequest(long bsId, long pointId, long paywayId, double payMoney, String barCode, int status) {
        this.bsId = bsId;
        this.pointId = pointId;
        this.paywayId = paywayId;
        this.payMoney = payMoney;
        this.barCode = barCode;
        this.status = status;
    }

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

    public long getPaywayId() {
        return paywayId;
    }

    public void setPaywayId(long paywayId) {
        this.paywayId = paywayId;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

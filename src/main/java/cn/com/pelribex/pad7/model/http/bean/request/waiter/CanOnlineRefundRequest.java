/*
 * Holds the inputs of an online-refund check: a source code, the bill code, an order id for when
 * that code is empty, and an optional payway id and refund amount.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

public class CanOnlineRefundRequest {
    /**
     * 1、美餐云退款 2、退全部线上支付
     */
    private int from;

    private String bsCode;

    /**
     * bsCode有为空的情况 status=-1
     */
    private String orderId;

    /**
     * Both fields are boxed, so they stay null when not set, unlike the primitive from, which
     * reads 0, outside the documented values 1 and 2.
     */
    private Long tsPaywayId;

    private Double refundMoney;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getBsCode() {
        return bsCode;
    }

    public void setBsCode(String bsCode) {
        this.bsCode = bsCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Long getTsPaywayId() {
        return tsPaywayId;
    }

    public void setTsPaywayId(Long tsPaywayId) {
        this.tsPaywayId = tsPaywayId;
    }

    public Double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(Double refundMoney) {
        this.refundMoney = refundMoney;
    }
}

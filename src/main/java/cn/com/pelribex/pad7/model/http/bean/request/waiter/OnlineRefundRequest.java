/*
 * Carries the data for an online refund call. The numeric from code marks which step sends it, and
 * bsId, orderId, money, rfOrderId and refundDetail describe the refund. Values are stored exactly
 * as set.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

public class OnlineRefundRequest {
    /**
     * Primitive int, so an unset from reads as 0, which is not one of the top-level codes 1 to 6
     * listed beside it.
     */
    private int from;               // 退款来源  1:第一次调用支付宝退款接口    2:第二次调用   3:第二次支付宝查询单据能否退款   4:这次支付宝退款成功或者被人已经退款   5:2-4的 0 是微信接口  1是支付宝接口   6 3的0是微信接口 1 支付宝接口

    private Long bsId;
    private  String orderId;
    /**
     * money is a boxed Double, so it may be null, and amounts carry binary floating-point
     * rounding.
     */
    private   Double money;
    private   String rfOrderId;
    /**
     * refundDetail is a plain String, so any structured detail must be encoded into it by the
     * caller.
     */
    private String refundDetail;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getRfOrderId() {
        return rfOrderId;
    }

    public void setRfOrderId(String rfOrderId) {
        this.rfOrderId = rfOrderId;
    }

    public String getRefundDetail() {
        return refundDetail;
    }

    public void setRefundDetail(String refundDetail) {
        this.refundDetail = refundDetail;
    }
}

/*
 * Says whether an online payment can be refunded along its original route, with a detail text.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

/**
 * 线上支付能否原路退款
 */
public class CanOnlineRefundResponse {

    /**
     * False until set, so a new instance reads as not refundable online.
     */
    private boolean onlinePayRefund;

    private String refundDetail;

    public boolean isOnlinePayRefund() {
        return onlinePayRefund;
    }

    public void setOnlinePayRefund(boolean onlinePayRefund) {
        this.onlinePayRefund = onlinePayRefund;
    }

    public String getRefundDetail() {
        return refundDetail;
    }

    public void setRefundDetail(String refundDetail) {
        this.refundDetail = refundDetail;
    }
}

/*
 * Holds the single string id returned for an online refund, which is null until set.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

public class OnlineRefundResponse {
    private String rfOrderId;

    public String getRfOrderId() {
        return rfOrderId;
    }

    public void setRfOrderId(String rfOrderId) {
        this.rfOrderId = rfOrderId;
    }
}

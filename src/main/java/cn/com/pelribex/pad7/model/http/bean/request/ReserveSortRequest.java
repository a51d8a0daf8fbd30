/*
 * Wraps the single reservation order id whose dish arrangement is queried; it reads 0 if never
 * set.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

/**
 * 查询预订单的排菜
 */
public class ReserveSortRequest {

    private long orderId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}

/*
 * Holds the scan-to-pay bill state as a nullable Integer, where 1 means paid. Unboxing a null
 * state, as in state == 1 on an int, throws NullPointerException.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

/**
 * 扫码支付的账单状态, 1 为已支付
 */
public class QueryBsStateResponse {

    private Integer state;

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}

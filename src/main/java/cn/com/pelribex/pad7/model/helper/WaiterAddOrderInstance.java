/*
 * Keeps one waiter add-order request, together with its request identity, timeout token id and
 * timeout point id, in a lazily created singleton. begin nulls all four fields on the current
 * instance. end drops the singleton, so the next getInstance yields a fresh object. Either way,
 * values set before are gone for later readers of getInstance.
 */
package cn.com.pelribex.pad7.model.helper;

import cn.com.pelribex.pad7.model.http.bean.request.waiter.AddOrderRequest;

public class WaiterAddOrderInstance {

    private static WaiterAddOrderInstance instance;

    public static WaiterAddOrderInstance getInstance() {
        if (instance == null) {
            instance = new WaiterAddOrderInstance();
        }
        return instance;
    }

    private WaiterAddOrderInstance() {
    }

    public void begin() {
        reset();
    }

    public void end() {
        instance = null;
    }

    private AddOrderRequest request;

    public AddOrderRequest getRequest() {
        return request;
    }

    private String requestIdentity;
    private String timeoutTokenId;
    /**
     * A boxed Long so that null can mean no timeout point, which reset restores.
     */
    private Long timeoutPointId;

    private void reset() {
        request = null;
        requestIdentity = null;
        timeoutTokenId = null;
        timeoutPointId = null;
    }

    public void setRequestIdentity(String requestIdentity) {
        this.requestIdentity = requestIdentity;
    }

    public void setTimeoutTokenId(String timeoutTokenId) {
        this.timeoutTokenId = timeoutTokenId;
    }

    public String getRequestIdentity() {
        return requestIdentity;
    }

    public String getTimeoutTokenId() {
        return timeoutTokenId;
    }

    public void setRequest(AddOrderRequest request) {
        this.request = request;
    }

    public Long getTimeoutPointId() {
        return timeoutPointId;
    }

    public void setTimeoutPointId(Long timeoutPointId) {
        this.timeoutPointId = timeoutPointId;
    }

}

/*
 * Extends the device-identifying base request with one generic params field that holds the
 * business payload, typed by T.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

/**
 * 请求基类: 业务参数放在params中
 */
public class BaseParamsRequest<T> extends BaseRequest {

    private T params;

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }
}

/*
 * Wraps a reply in a common envelope. result signals success, errorCode and msg explain a failure,
 * and data holds the typed payload T.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

/**
 * 返回类 包含接口返回的公共字段: result 1 为成功, 否则 errorCode 和 msg 说明原因
 */
public class BaseResponse<T> {

    private int result;

    private int errorCode;

    private String msg;

    /**
     * When result is not 1, errorCode and msg describe the failure, and data may then be absent.
     */
    private T data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

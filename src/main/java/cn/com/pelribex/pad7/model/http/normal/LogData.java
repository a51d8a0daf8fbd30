/*
 * Holds one HTTP call log entry: a tag, the url, the request time, the request body, and the
 * response body or exception text. Every field is a String. For ordinary calls, encryptRequest and
 * systype are left empty.
 */
package cn.com.pelribex.pad7.model.http.normal;

/**
 * 接口日志: 一次请求的地址、时间、请求体、响应体或异常
 */
public class LogData {

    private String tag;

    private String url;

    /**
     * Time kept as text, with no format enforced here.
     */
    private String requestTime;

    private String request;

    /**
     * 加密后的请求体, 普通接口没有
     */
    private String encryptRequest;

    /**
     * 系统类型, 普通接口没有
     */
    private String systype;

    /**
     * Null when the call ended in an exception instead of a response.
     */
    private String response;

    /**
     * Exception text, null when a response was received.
     */
    private String exception;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getEncryptRequest() {
        return encryptRequest;
    }

    public String getSystype() {
        return systype;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }
}

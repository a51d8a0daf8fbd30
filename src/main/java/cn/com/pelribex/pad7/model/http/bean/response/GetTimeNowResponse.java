/*
 * Holds the server time as unparsed text in the yyyy-MM-dd HH:mm:ss form; parsing is left to
 * callers.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

/**
 * 服务器当前时间 yyyy-MM-dd HH:mm:ss
 */
public class GetTimeNowResponse {

    private String serverTime;

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
}

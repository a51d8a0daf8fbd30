/*
 * Holds the device id and device code that every subclass inherits. Subclasses add their own
 * fields on top, and both values stay null until set.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

/**
 * 请求基类: 设备id和设备编号
 */
public class BaseRequest {

    private String devId;

    private String devCode;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }
}

/*
 * Registers the device, sending its type and app version on top of the inherited device id and
 * code. It matches LoginRequest without the credentials and the shop-menu flag.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

/**
 * 设备注册(测试连接)
 */
public class TestConnectRequest extends BaseRequest {

    private int devType;

    private String appVersion;

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}

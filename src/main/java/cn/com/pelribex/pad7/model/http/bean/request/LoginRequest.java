/*
 * Sends a waiter's sign-in: user name and password on top of the inherited device id and code,
 * plus the device type, app version and shop-menu flag.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

/**
 * 服务员登录
 */
public class LoginRequest extends BaseRequest {

    private String userName;

    private String password;

    /**
     * devType is a plain int code with no checks here, so an unset value goes out as 0.
     */
    private int devType;

    /**
     * TestConnectRequest also declares devType and appVersion, so registration and login describe
     * the device with the same two fields.
     */
    private String appVersion;

    /**
     * 1 启用门店菜谱
     */
    private int shopMenuFlg;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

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

    public int getShopMenuFlg() {
        return shopMenuFlg;
    }

    public void setShopMenuFlg(int shopMenuFlg) {
        this.shopMenuFlg = shopMenuFlg;
    }
}

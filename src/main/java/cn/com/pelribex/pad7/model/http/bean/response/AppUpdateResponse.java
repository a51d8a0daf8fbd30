/*
 * Reports the latest app version and a download path. Because appUrl is relative and begins with
 * /, it must be joined to a server base address to form a full URL.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

/**
 * 应用更新: appUrl 为相对路径, 以 / 开头
 */
public class AppUpdateResponse {

    private String appUrl;

    private String appVersion;

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}

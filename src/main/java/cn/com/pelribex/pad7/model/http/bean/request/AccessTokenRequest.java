/*
 * Request body with a single appId, preset to "005" and replaceable through its setter.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class AccessTokenRequest {

    private String appId="005";

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}

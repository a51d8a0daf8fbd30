/*
 * Holds the device registration result: the device code, the shop id and an external domain.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

/**
 * 设备注册结果
 */
public class TestConnectResponse {

    private String devCode;

    private String shopId;

    /**
     * Stored as the raw string; nothing here checks it or adds a scheme or port.
     */
    private String extranetDomain;

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getExtranetDomain() {
        return extranetDomain;
    }

    public void setExtranetDomain(String extranetDomain) {
        this.extranetDomain = extranetDomain;
    }
}

/*
 * Holds connection settings for a CRM service as ten string fields with JavaBean setters. Only
 * url, appId, companyId, shopId and terminalCode have getters. accessToken, mcId, pubKey, ssoEmpId
 * and userName can be set but have no getter here, so anything that reads them must use field
 * access.
 */
package cn.com.pelribex.pad7.model.bean;

/**
 * CRM 7 connection parameters from the server, kept in the settings as JSON.
 */
public class Crm7Params {
    private String url;
    private String appId;
    private String companyId;
    private String shopId;
    private String terminalCode;
    /**
     * Like the four fields after it, this field can be written through this class but not read
     * back through it.
     */
    private String accessToken;
    private String mcId;
    private String pubKey;
    private String ssoEmpId;
    private String userName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }

    public void setSsoEmpId(String ssoEmpId) {
        this.ssoEmpId = ssoEmpId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

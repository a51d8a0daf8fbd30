/*
 * Carries the member (CRM) connection settings the device receives: the endpoint, identity and
 * credential strings it needs, plus int switches for recharge and card sales. It holds data only:
 * each getter returns what its setter last stored, with no checks or conversion. Until a value is
 * set, each String is null and each int is 0. So a new instance reads crmVersion 0 and charge 0,
 * and neither is the value 1 that the field comments give a meaning to.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

/**
 * 会员(CRM)对接参数
 */
public class GetCrmInfoResponse {

    /**
     * 1 为 CRM7
     */
    private int crmVersion;

    /**
     * Null until setUrl is called; nothing here supplies a default address.
     */
    private String url;

    private String appId;

    private String companyId;

    private String mcId;

    /**
     * Kept as the raw string passed to setPubKey; nothing here parses or checks it as a key.
     */
    private String pubKey;

    private String shopId;

    private String ssoEmpId;

    private String terminalCode;

    private String userName;

    /**
     * Stored and returned as is; this class tracks no expiry and does no refresh.
     */
    private String accessToken;

    /**
     * 有会员充值权限 1
     */
    private int charge;

    /**
     * 自定义充值
     */
    private int definedChargeCount;

    /**
     * 其他金额充值
     */
    private int otherCharge;

    /**
     * 售电子卡
     */
    private int sellECard;

    /**
     * 售实体卡
     */
    private int sellEntityCard;

    public int getCrmVersion() {
        return crmVersion;
    }

    public void setCrmVersion(int crmVersion) {
        this.crmVersion = crmVersion;
    }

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

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getPubKey() {
        return pubKey;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSsoEmpId() {
        return ssoEmpId;
    }

    public void setSsoEmpId(String ssoEmpId) {
        this.ssoEmpId = ssoEmpId;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Returns the raw int. Only 1 is described as granting recharge, so 0 from an unset field
     * means no permission, and values other than 0 or 1 have no meaning here.
     */
    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public int getDefinedChargeCount() {
        return definedChargeCount;
    }

    public void setDefinedChargeCount(int definedChargeCount) {
        this.definedChargeCount = definedChargeCount;
    }

    public int getOtherCharge() {
        return otherCharge;
    }

    public void setOtherCharge(int otherCharge) {
        this.otherCharge = otherCharge;
    }

    public int getSellECard() {
        return sellECard;
    }

    public void setSellECard(int sellECard) {
        this.sellECard = sellECard;
    }

    /**
     * Like the other switches, 0 until set; this class gives no meaning to any other value.
     */
    public int getSellEntityCard() {
        return sellEntityCard;
    }

    public void setSellEntityCard(int sellEntityCard) {
        this.sellEntityCard = sellEntityCard;
    }
}

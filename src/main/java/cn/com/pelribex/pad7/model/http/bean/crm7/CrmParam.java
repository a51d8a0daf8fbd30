/*
 * Carries the values needed to open a CRM7 page: app id, base URL, company, shop, terminal and
 * card identifiers, a version string, four int flags and three boolean switches. Every field is a
 * plain mutable property with a getter and setter and no checks, so whoever builds the object must
 * fill in each value the page needs. Unset strings stay null, ints stay 0 and booleans stay false.
 */
package cn.com.pelribex.pad7.model.http.bean.crm7;

/**
 * 打开 CRM7 页面的参数
 */
public class CrmParam {

    private String appId;

    private String baseUrl;

    private String companyId;

    private String shopId;

    private String terminalCode;

    private String cardNo;

    private String cyBigVersion;

    /**
     * isPad, isScan, crmWipeMoneyFlg and isHaveMultiCardPayAuth are int flags rather than
     * booleans, so they are passed on as numbers, and an unset one reads as 0.
     */
    private int isPad;

    private int isScan;

    private int crmWipeMoneyFlg;

    private int isHaveMultiCardPayAuth;

    /**
     * These switches are Java booleans whose getters follow the isX form (isHaveCrm() for
     * haveCrm). Under the JavaBeans convention that gives properties named haveCrm,
     * padNotAllowInput and firstEntry.
     */
    private boolean haveCrm;

    private boolean padNotAllowInput;

    private boolean firstEntry;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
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

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCyBigVersion() {
        return cyBigVersion;
    }

    public void setCyBigVersion(String cyBigVersion) {
        this.cyBigVersion = cyBigVersion;
    }

    public int getIsPad() {
        return isPad;
    }

    public void setIsPad(int isPad) {
        this.isPad = isPad;
    }

    public int getIsScan() {
        return isScan;
    }

    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }

    public int getCrmWipeMoneyFlg() {
        return crmWipeMoneyFlg;
    }

    public void setCrmWipeMoneyFlg(int crmWipeMoneyFlg) {
        this.crmWipeMoneyFlg = crmWipeMoneyFlg;
    }

    public int getIsHaveMultiCardPayAuth() {
        return isHaveMultiCardPayAuth;
    }

    public void setIsHaveMultiCardPayAuth(int isHaveMultiCardPayAuth) {
        this.isHaveMultiCardPayAuth = isHaveMultiCardPayAuth;
    }

    public boolean isHaveCrm() {
        return haveCrm;
    }

    public void setHaveCrm(boolean haveCrm) {
        this.haveCrm = haveCrm;
    }

    public boolean isPadNotAllowInput() {
        return padNotAllowInput;
    }

    public void setPadNotAllowInput(boolean padNotAllowInput) {
        this.padNotAllowInput = padNotAllowInput;
    }

    public boolean isFirstEntry() {
        return firstEntry;
    }

    public void setFirstEntry(boolean firstEntry) {
        this.firstEntry = firstEntry;
    }
}

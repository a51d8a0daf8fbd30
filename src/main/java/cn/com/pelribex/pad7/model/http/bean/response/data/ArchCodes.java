/*
 * Holds a flat set of string codes, one field per kind, with a plain getter and setter for each
 * and nothing else. There is no constructor besides the implicit no-argument one, so every code
 * starts as null until its setter is called. No method reads or checks another field, so the codes
 * may be filled in any order and any subset may stay unset. Each accessor pair follows the
 * JavaBeans naming pattern, so tools that find properties by reflection derive each property name
 * from the getter and setter names.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

public class ArchCodes {
    /**
     * Codes are kept as String rather than a number, so leading zeros and non-digit characters
     * survive exactly as given; for example "007" stays "007" and does not become 7.
     */
    private String shopCode;
    private String areaCode;
    private String pointTypeCode;
    private String pointCode;
    /**
     * This pair is stored independently of itemCode and the other item fields below, and nothing
     * in this class links one code to another.
     */
    private String padCustomClassCode;
    private String padCustomItemCode;
    /**
     * itemCode, itemSizeCode and sizeCode are three separate fields, so setting one never fills or
     * clears the others.
     */
    private String itemCode;
    private String itemSizeCode;
    private String sizeCode;
    /**
     * The method-related codes (methodClassCode, methodCode, itemMethodCode, plus methodGroupCode
     * and methodGroupForMenuCode further down) are all independent strings with no shared state.
     */
    private String methodClassCode;
    private String methodCode;
    private String itemMethodCode;
    private String pkgCode;// 套餐编号
    private String serveWayCode;
    private String billRemarkCode;
    private String reasonCode;
    private String paywayCode;
    private String empCode;
    /**
     * The menu mode, page and detail codes are independent fields; nothing here enforces that a
     * detail code belongs to a given page or mode.
     */
    private String menuModeCode;
    private String menuPageCode;
    private String menuDetailCode;
    private String dutyCode;
    private String itemPlanCode;
    /**
     * Both of these field names are written with a lowercase "and", and their accessors copy that
     * casing, so the derived property names are pointandgroupCode and itemandgroupCode.
     */
    private String pointandgroupCode;
    private String itemandgroupCode;
    private String itemClassCode;
    private String unitCode;
    private String methodGroupCode;
    private String huoGuoCode;
    /**
     * yhPkgCode is a separate field from pkgCode, and setting one leaves the other unchanged.
     */
    private String yhPkgCode;
    private String itemMoreEatCode;
    private String recommendCode;
    private String dailyBuffetCode;
    private String dinnerTypeCode;
    private String archClassMtCode;
    /**
     * This is the only field whose name lacks the "Code" suffix, and its accessors keep the name
     * as it is, so renaming it would also change the derived property name.
     */
    private String archItemPartAssociatedClass;
    private String methodGroupForMenuCode;


    /**
     * Each getter returns the stored reference unchanged and returns null when the matching setter
     * was never called.
     */
    public String getShopCode() {
        return shopCode;
    }

    /**
     * Each setter accepts null or any string without trimming or validation; a later call simply
     * overwrites the earlier value.
     */
    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPointTypeCode() {
        return pointTypeCode;
    }

    public void setPointTypeCode(String pointTypeCode) {
        this.pointTypeCode = pointTypeCode;
    }

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public String getPadCustomClassCode() {
        return padCustomClassCode;
    }

    public void setPadCustomClassCode(String padCustomClassCode) {
        this.padCustomClassCode = padCustomClassCode;
    }

    public String getPadCustomItemCode() {
        return padCustomItemCode;
    }

    public void setPadCustomItemCode(String padCustomItemCode) {
        this.padCustomItemCode = padCustomItemCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemSizeCode() {
        return itemSizeCode;
    }

    public void setItemSizeCode(String itemSizeCode) {
        this.itemSizeCode = itemSizeCode;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public String getMethodClassCode() {
        return methodClassCode;
    }

    public void setMethodClassCode(String methodClassCode) {
        this.methodClassCode = methodClassCode;
    }

    public String getMethodCode() {
        return methodCode;
    }

    public void setMethodCode(String methodCode) {
        this.methodCode = methodCode;
    }

    public String getItemMethodCode() {
        return itemMethodCode;
    }

    public void setItemMethodCode(String itemMethodCode) {
        this.itemMethodCode = itemMethodCode;
    }

    public String getPkgCode() {
        return pkgCode;
    }

    public void setPkgCode(String pkgCode) {
        this.pkgCode = pkgCode;
    }

    public String getServeWayCode() {
        return serveWayCode;
    }

    public void setServeWayCode(String serveWayCode) {
        this.serveWayCode = serveWayCode;
    }

    public String getBillRemarkCode() {
        return billRemarkCode;
    }

    public void setBillRemarkCode(String billRemarkCode) {
        this.billRemarkCode = billRemarkCode;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getPaywayCode() {
        return paywayCode;
    }

    public void setPaywayCode(String paywayCode) {
        this.paywayCode = paywayCode;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getMenuModeCode() {
        return menuModeCode;
    }

    public void setMenuModeCode(String menuModeCode) {
        this.menuModeCode = menuModeCode;
    }

    public String getMenuPageCode() {
        return menuPageCode;
    }

    public void setMenuPageCode(String menuPageCode) {
        this.menuPageCode = menuPageCode;
    }

    public String getMenuDetailCode() {
        return menuDetailCode;
    }

    public void setMenuDetailCode(String menuDetailCode) {
        this.menuDetailCode = menuDetailCode;
    }

    public String getDutyCode() {
        return dutyCode;
    }

    public void setDutyCode(String dutyCode) {
        this.dutyCode = dutyCode;
    }

    public String getItemPlanCode() {
        return itemPlanCode;
    }

    public void setItemPlanCode(String itemPlanCode) {
        this.itemPlanCode = itemPlanCode;
    }

    /**
     * The accessor names mirror the field's lowercase "and". Changing them to getPointAndGroupCode
     * would change the derived property name to pointAndGroupCode.
     */
    public String getPointandgroupCode() {
        return pointandgroupCode;
    }

    public void setPointandgroupCode(String pointandgroupCode) {
        this.pointandgroupCode = pointandgroupCode;
    }

    public String getItemandgroupCode() {
        return itemandgroupCode;
    }

    public void setItemandgroupCode(String itemandgroupCode) {
        this.itemandgroupCode = itemandgroupCode;
    }

    public String getItemClassCode() {
        return itemClassCode;
    }

    public void setItemClassCode(String itemClassCode) {
        this.itemClassCode = itemClassCode;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getMethodGroupCode() {
        return methodGroupCode;
    }

    public void setMethodGroupCode(String methodGroupCode) {
        this.methodGroupCode = methodGroupCode;
    }

    public String getHuoGuoCode() {
        return huoGuoCode;
    }

    public void setHuoGuoCode(String huoGuoCode) {
        this.huoGuoCode = huoGuoCode;
    }

    public String getYhPkgCode() {
        return yhPkgCode;
    }

    public void setYhPkgCode(String yhPkgCode) {
        this.yhPkgCode = yhPkgCode;
    }

    public String getItemMoreEatCode() {
        return itemMoreEatCode;
    }

    public void setItemMoreEatCode(String itemMoreEatCode) {
        this.itemMoreEatCode = itemMoreEatCode;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getDailyBuffetCode() {
        return dailyBuffetCode;
    }

    public void setDailyBuffetCode(String dailyBuffetCode) {
        this.dailyBuffetCode = dailyBuffetCode;
    }

    public String getDinnerTypeCode() {
        return dinnerTypeCode;
    }

    public void setDinnerTypeCode(String dinnerTypeCode) {
        this.dinnerTypeCode = dinnerTypeCode;
    }

    public String getArchClassMtCode() {
        return archClassMtCode;
    }

    public void setArchClassMtCode(String archClassMtCode) {
        this.archClassMtCode = archClassMtCode;
    }

    /**
     * The getter and setter are named after the field itself, without the "Code" suffix used
     * elsewhere.
     */
    public String getArchItemPartAssociatedClass() {
        return archItemPartAssociatedClass;
    }

    public void setArchItemPartAssociatedClass(String archItemPartAssociatedClass) {
        this.archItemPartAssociatedClass = archItemPartAssociatedClass;
    }

    public String getMethodGroupForMenuCode() {
        return methodGroupForMenuCode;
    }

    /**
     * The class defines no equals, hashCode or toString, so two instances holding identical codes
     * are still unequal under equals.
     */
    public void setMethodGroupForMenuCode(String methodGroupForMenuCode) {
        this.methodGroupForMenuCode = methodGroupForMenuCode;
    }
}

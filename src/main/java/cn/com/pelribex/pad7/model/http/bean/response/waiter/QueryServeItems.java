/*
 * Plain mutable holder for one entry of a serve query result. Every field is private with a public
 * getter and setter. No method validates or derives values except getDiscFlg, which turns an unset
 * flag into 0. Boxed fields stay null until set, so callers that unbox them must check first.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

public class QueryServeItems {
    /**
     * Boxed, so it can be null; getDiscFlg() unboxes it to int and reads 0
     * while it is null.
     */
    private Integer discFlg;
    private String methodText;

    /**
     * scId, itemId, itemSizeId and pkgId are boxed Long values that stay null when not set, and
     * assigning a null getter result to a long throws NullPointerException on unboxing.
     */
    private Long scId;
    private Long itemId;
    private String itemCode;
    private String itemName;
    private Long itemSizeId;
    private String itemSizeName;//规格
    /**
     * Quantities are boxed Double, so a missing value stays null rather than 0.0; unbox
     * getLastQty() or getQty() only after a null check.
     */
    private Double lastQty;
    /**
     * Unlike its boxed neighbours, servingType is a primitive int, so it reads 0 until
     * setServingType is called and can never be null.
     */
    private int servingType;
    private Double qty;
    private Integer times;
    /**
     * servingTime is kept as the raw String it was given, and this class never parses it.
     */
    private String servingTime;
    private Double servingDuration;
    /**
     * servingDuration and addDuration are boxed Double and stay null until set.
     */
    private Double addDuration;
    private Integer standardTime;//标准时间
    private Integer warnTime;//警告时间
    private Long pkgId;//套餐明细Id


    /**
     * getWarnTime and getStandardTime return the boxed Integer as stored, so they give null when
     * unset, unlike getDiscFlg, which maps null to 0.
     */
    public Integer getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(Integer warnTime) {
        this.warnTime = warnTime;
    }

    public Integer getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(Integer standardTime) {
        this.standardTime = standardTime;
    }

    /**
     * Unboxes discFlg; callers get 0, the int default, when no value was set.
     */
    public int getDiscFlg() {
        return discFlg == null ? 0 : discFlg;
    }

    /**
     * This int overload always stores a non-null value; an Integer argument picks the boxed
     * overload further down instead.
     */
    public void setDiscFlg(int discFlg) {
        this.discFlg = discFlg;
    }

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public Long getScId() {
        return scId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(Long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public String getItemSizeName() {
        return itemSizeName;
    }

    public void setItemSizeName(String itemSizeName) {
        this.itemSizeName = itemSizeName;
    }

    public Double getLastQty() {
        return lastQty;
    }

    public void setLastQty(Double lastQty) {
        this.lastQty = lastQty;
    }

    public int getServingType() {
        return servingType;
    }

    public void setServingType(int servingType) {
        this.servingType = servingType;
    }

    public Double getQty() {
        return qty;
    }

    public void setQty(Double qty) {
        this.qty = qty;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public String getServingTime() {
        return servingTime;
    }

    public void setServingTime(String servingTime) {
        this.servingTime = servingTime;
    }

    public Double getServingDuration() {
        return servingDuration;
    }

    public void setServingDuration(Double servingDuration) {
        this.servingDuration = servingDuration;
    }

    public Double getAddDuration() {
        return addDuration;
    }

    public void setAddDuration(Double addDuration) {
        this.addDuration = addDuration;
    }

    /**
     * Boxed overload: this one can store null, which getDiscFlg() later reads as 0.
     */
    public void setDiscFlg(Integer discFlg) {
        this.discFlg = discFlg;
    }

    public Long getPkgId() {
        return pkgId;
    }

    public void setPkgId(Long pkgId) {
        this.pkgId = pkgId;
    }
}

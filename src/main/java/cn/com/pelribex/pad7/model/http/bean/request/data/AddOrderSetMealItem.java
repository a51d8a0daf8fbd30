/*
 * Describes one dish line for the add-to-order request, used both for package components and,
 * through the AddOrderItem subclass, for top-level lines. It carries the item, size, quantity and
 * unit, a methodList of AddOrderMethod, optional TempItem data, and price, gift and weighing
 * settings. Boxed fields such as pkgClassId, priceType, salePrice and isNotFollowAmount stay null
 * until set, while primitive fields default to 0 or false.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

import java.util.List;

/**
 * 功能：点单加菜接口
 */
public class AddOrderSetMealItem {
    private long itemId;
    private double qty;
    /**
     * Stays null until set. With Gson's default settings a null field is left out of the JSON,
     * while a primitive such as itemSizeId is always written, as 0 when unset.
     */
    private Long pkgClassId;
    private long itemSizeId;
    /**
     * The setter stores the caller's list itself, so later changes to that list show up here.
     */
    private List<AddOrderMethod> methodList;
    /**
     * Boxed here, unlike AddOrderMethod.serveWayId, which is a primitive long and reads 0 when
     * unset.
     */
    private Long serveWayId;
    private int itemType;
    private TempItem tempItem;
    //是否分摊做法价格和做法费
    private boolean apportionFlg;
    private Long unitId;
    private String itemName;
    /**
     * An Integer, so an unset price type stays null instead of reading 0.
     */
    private Integer priceType;
    private Double salePrice;
    private Double origPrice;
    private boolean isPresentItem;
    private long reasonId;
    private Long auxiliaryUnitId;
    private Double auxiliaryUnitQty;
    private String auxiliaryUnitName;
    private boolean isConfirmWeigh;
    private Boolean isNotFollowAmount;
    private Double stdPrice;//原价
    /**自定义套餐标识*/
    private Boolean manuallyFormingPackage;
    /** 做法价格和做法费是否已经包在收银端最终item的netPrice中*/
    private boolean includeMethodPrice;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public Long getPkgClassId() {
        return pkgClassId;
    }

    public void setPkgClassId(Long pkgClassId) {
        this.pkgClassId = pkgClassId;
    }

    public long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public List<AddOrderMethod> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<AddOrderMethod> methodList) {
        this.methodList = methodList;
    }

    public Long getServeWayId() {
        return serveWayId;
    }

    public void setServeWayId(Long serveWayId) {
        this.serveWayId = serveWayId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public TempItem getTempItem() {
        return tempItem;
    }

    public void setTempItem(TempItem tempItem) {
        this.tempItem = tempItem;
    }

    public boolean isApportionFlg() {
        return apportionFlg;
    }

    public void setApportionFlg(boolean apportionFlg) {
        this.apportionFlg = apportionFlg;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    /**
     * salePrice, origPrice and stdPrice are nullable Doubles, so reading any of them into a double
     * unboxes it and throws NullPointerException when it was never set.
     */
    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public Double getOrigPrice() {
        return origPrice;
    }

    public void setOrigPrice(Double origPrice) {
        this.origPrice = origPrice;
    }

    public boolean isPresentItem() {
        return isPresentItem;
    }

    public void setPresentItem(boolean presentItem) {
        isPresentItem = presentItem;
    }

    public long getReasonId() {
        return reasonId;
    }

    public void setReasonId(long reasonId) {
        this.reasonId = reasonId;
    }

    public Long getAuxiliaryUnitId() {
        return auxiliaryUnitId;
    }

    public void setAuxiliaryUnitId(Long auxiliaryUnitId) {
        this.auxiliaryUnitId = auxiliaryUnitId;
    }

    public Double getAuxiliaryUnitQty() {
        return auxiliaryUnitQty;
    }

    public void setAuxiliaryUnitQty(Double auxiliaryUnitQty) {
        this.auxiliaryUnitQty = auxiliaryUnitQty;
    }

    public String getAuxiliaryUnitName() {
        return auxiliaryUnitName;
    }

    public void setAuxiliaryUnitName(String auxiliaryUnitName) {
        this.auxiliaryUnitName = auxiliaryUnitName;
    }

    public boolean isConfirmWeigh() {
        return isConfirmWeigh;
    }

    public void setConfirmWeigh(boolean confirmWeigh) {
        isConfirmWeigh = confirmWeigh;
    }

    /**
     * Like isManuallyFormingPackage, this can return null, so check it before unboxing.
     */
    public Boolean getNotFollowAmount() {
        return isNotFollowAmount;
    }

    public void setNotFollowAmount(Boolean notFollowAmount) {
        isNotFollowAmount = notFollowAmount;
    }

    public Double getStdPrice() {
        return stdPrice;
    }

    public void setStdPrice(Double stdPrice) {
        this.stdPrice = stdPrice;
    }

    /**
     * Returns the Boolean as stored, so it can be null. Using it directly in an if or with !
     * unboxes it and throws NullPointerException when unset, so compare it with
     * Boolean.TRUE.equals instead.
     */
    public Boolean isManuallyFormingPackage() {
        return manuallyFormingPackage;
    }

    public void setManuallyFormingPackage(Boolean manuallyFormingPackage) {
        this.manuallyFormingPackage = manuallyFormingPackage;
    }

    public boolean isIncludeMethodPrice() {
        return includeMethodPrice;
    }

    public void setIncludeMethodPrice(boolean includeMethodPrice) {
        this.includeMethodPrice = includeMethodPrice;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing line and is created as
     * line.new TempItem(). It keeps a unit id, a name and a price, and its primitives default to
     * 0.
     */
    public class TempItem{
        private long unitId;
        private String name;
        private double price;

        public long getUnitId() {
            return unitId;
        }

        public void setUnitId(long unitId) {
            this.unitId = unitId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

}

/*
 * Describes one dish line in a save-order request, flattened rather than built on
 * AddOrderSetMealItem: it defines its own method, package-component and temporary-item types as
 * inner classes. A line holds ItemMethod entries in methodList and PkgItem components in pkgList,
 * and each PkgItem holds its own ItemMethod list. All three inner types are non-static, so code
 * creates them from an existing line, as line.new PkgItem(). Unlike AddOrderItem, serveWayId here
 * is a primitive long and origPrice is read back as a plain double.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

import java.util.List;

public class SaveOrderItem {
    /**
     * busiType, itemIndex and mergeItemIndex match the fields that AddOrderItem adds on top of
     * AddOrderSetMealItem.
     */
    private int busiType;
    private long itemId;
    private double qty;
    private long itemSizeId;
    /**
     * Primitive, so an unset serve way reads 0. AddOrderSetMealItem uses a nullable Long for the
     * field of the same name.
     */
    private long serveWayId;
    private boolean isPresentItem;
    private long reasonId;
    private int itemType;

    /**
     * Stored by reference, as is pkgList, so the caller's later list changes show up here.
     */
    private List<ItemMethod> methodList;
    private List<PkgItem> pkgList;
    private TempItem tempItem;
    /**
     * Boxed only inside the class: the setter takes a primitive double, so once a price is set the
     * field can't be made null again.
     */
    private Double origPrice;
    /**
     * priceType and the auxiliary-unit fields are boxed and stay null until set, unlike the
     * primitive fields around them.
     */
    private Integer priceType;
    private Long auxiliaryUnitId;
    private Double auxiliaryUnitQty;
    private String auxiliaryUnitName;
    /**
     * Defaults to false. PkgItem has its own copy, so a component's weigh flag is set separately
     * from its line's.
     */
    private boolean isConfirmWeigh;
    private String itemIndex;
    private String mergeItemIndex;
    /**
     * 做法价格是否已被包含进单品价格
     */
    private boolean includeMethodPrice;

    public int getBusiType() {
        return busiType;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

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

    public long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public long getServeWayId() {
        return serveWayId;
    }

    public void setServeWayId(long serveWayId) {
        this.serveWayId = serveWayId;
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

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<ItemMethod> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<ItemMethod> methodList) {
        this.methodList = methodList;
    }

    public List<PkgItem> getPkgList() {
        return pkgList;
    }

    public void setPkgList(List<PkgItem> pkgList) {
        this.pkgList = pkgList;
    }

    public TempItem getTempItem() {
        return tempItem;
    }

    public void setTempItem(TempItem tempItem) {
        this.tempItem = tempItem;
    }

    /**
     * Maps a never-set price to 0, so a caller can't tell 0 from unset: a fresh line gives 0.0,
     * and after setOrigPrice(18.5) it gives 18.5. AddOrderSetMealItem.getOrigPrice instead returns
     * a nullable Double.
     */
    public double getOrigPrice() {
        return origPrice == null ? 0 : origPrice;
    }

    public void setOrigPrice(double origPrice) {
        this.origPrice = origPrice;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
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

    public String getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(String itemIndex) {
        this.itemIndex = itemIndex;
    }

    public String getMergeItemIndex() {
        return mergeItemIndex;
    }

    public void setMergeItemIndex(String mergeItemIndex) {
        this.mergeItemIndex = mergeItemIndex;
    }

    public boolean isIncludeMethodPrice() {
        return includeMethodPrice;
    }

    public void setIncludeMethodPrice(boolean includeMethodPrice) {
        this.includeMethodPrice = includeMethodPrice;
    }

    public class ItemMethod{
        private long id;
        private String name;
        private double raisePrice;
        /**
         * An int, so its accessors are getIsRelaCount and setIsRelaCount. The value passes through
         * unchanged and reads 0 when unset.
         */
        private int isRelaCount;
        private double qty;
        private boolean isNeedFee;

        private int feeType;
        private double feePercentage;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getRaisePrice() {
            return raisePrice;
        }

        public void setRaisePrice(double raisePrice) {
            this.raisePrice = raisePrice;
        }

        public int getIsRelaCount() {
            return isRelaCount;
        }

        public void setIsRelaCount(int relaCount) {
            isRelaCount = relaCount;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public boolean isNeedFee() {
            return isNeedFee;
        }

        public void setNeedFee(boolean needFee) {
            isNeedFee = needFee;
        }

        public int getFeeType() {
            return feeType;
        }

        public void setFeeType(int feeType) {
            this.feeType = feeType;
        }

        public double getFeePercentage() {
            return feePercentage;
        }

        public void setFeePercentage(double feePercentage) {
            this.feePercentage = feePercentage;
        }
    }

    /**
     * Component line of a package. It keeps the item, size, quantity, serve way, methods, type and
     * auxiliary-unit fields, but none of the price, gift or temporary-item fields that the outer
     * line has.
     */
    public class PkgItem{
        private long itemId;
        /**
         * pkgClassId and auxiliaryUnitId are nullable Longs. itemId, itemSizeId and serveWayId are
         * primitives and read 0 when unset.
         */
        private Long pkgClassId;
        private double qty;
        private long itemSizeId;
        private long serveWayId;
        /**
         * Uses the outer class's ItemMethod, so component methods and line methods share one type.
         */
        private List<ItemMethod> methodList;
        private int itemType;
        private Long auxiliaryUnitId;
        private Double auxiliaryUnitQty;
        private String auxiliaryUnitName;
        private boolean isConfirmWeigh;

        public long getItemId() {
            return itemId;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public Long getPkgClassId() {
            return pkgClassId;
        }

        public void setPkgClassId(Long pkgClassId) {
            this.pkgClassId = pkgClassId;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public long getItemSizeId() {
            return itemSizeId;
        }

        public void setItemSizeId(long itemSizeId) {
            this.itemSizeId = itemSizeId;
        }

        public long getServeWayId() {
            return serveWayId;
        }

        public void setServeWayId(long serveWayId) {
            this.serveWayId = serveWayId;
        }

        public List<ItemMethod> getMethodList() {
            return methodList;
        }

        public void setMethodList(List<ItemMethod> methodList) {
            this.methodList = methodList;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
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
    }

    /**
     * Has the same three fields as AddOrderSetMealItem.TempItem but is a separate type, so a value
     * of one can't be assigned to the other and its fields must be copied one by one.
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

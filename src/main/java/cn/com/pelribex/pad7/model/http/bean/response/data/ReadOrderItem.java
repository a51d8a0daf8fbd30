/*
 * Mutable record of one order line: item, size, unit, quantity, price and subtotal values, plus a
 * list of Method entries and a list of PkgItem entries, and each PkgItem can carry its own Method
 * list. Method and PkgItem are non-static inner classes, so every instance is tied to an enclosing
 * ReadOrderItem and is created through one. No field is computed from another; subtotal, prices
 * and quantities are stored exactly as set.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

import java.util.List;

public class ReadOrderItem {

    private long scId;
    private int busiType;
    /**
     * Boxed Long, unlike the primitive scId, so it stays null until set and callers must check
     * before unboxing.
     */
    private Long mergeScId;
    private long itemId;
    private long classId;
    private long itemSizeId;
    /**
     * A double, so fractional amounts fit; nothing here limits it to positive values.
     */
    private double quantity;
    private int itemType;
    private long unitId;
    private String unitName;
    private double price;
    /**
     * Stored as given; no code here multiplies price by quantity, so keeping subTotal consistent
     * is up to whoever sets it.
     */
    private double subTotal;
    private int pkgType;
    private int discFlg;
    private int priceType;
    private long reasonId;
    private String tempItemName;// 临时菜品名称
    private boolean isChangePrice;// 是否改价格
    private boolean includeMethodPrice;// 是否包含做法价格，是为true

    /**
     * Both lists start null, and the setters store the caller's list reference, so readers must
     * null-check and later edits to the caller's list show through here.
     */
    private List<Method> methodList;
    private List<PkgItem> pkgList;

    // 副单位
    private long auxiliaryUnitId = -1;
    /**
     * The auxiliary unit id above starts at -1 rather than 0, so until it is set the id reads -1
     * and this quantity reads 0.0.
     */
    private double auxiliaryUnitQty;
    private String auxiliaryUnitName;

    /**
     * Boxed Long, so until set it reads null rather than 0.
     */
    private Long serveWayId;// 菜品配送方式
    private boolean isConfirmWeigh;//该商品是否已经称重确认

    public long getScId() {
        return scId;
    }

    public void setScId(long scId) {
        this.scId = scId;
    }

    public int getBusiType() {
        return busiType;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    public Long getMergeScId()
    {
        return mergeScId;
    }

    public void setMergeScId(Long mergeScId)
    {
        this.mergeScId = mergeScId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns the stored reference, which is null unless setMethodList was called.
     */
    public List<Method> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<Method> methodList) {
        this.methodList = methodList;
    }

    public List<PkgItem> getPkgList() {
        return pkgList;
    }

    public void setPkgList(List<PkgItem> pkgList) {
        this.pkgList = pkgList;
    }


    public String getTempItemName() {
        return tempItemName;
    }

    public void setTempItemName(String tempItemName) {
        this.tempItemName = tempItemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public int getPkgType() {
        return pkgType;
    }

    public void setPkgType(int pkgType) {
        this.pkgType = pkgType;
    }


    public boolean isChangePrice()
    {
        return isChangePrice;
    }

    public void setChangePrice(boolean changePrice)
    {
        isChangePrice = changePrice;
    }

    public int getPriceType()
    {
        return priceType;
    }

    public void setPriceType(int priceType)
    {
        this.priceType = priceType;
    }

    public int getDiscFlg() {
        return discFlg;
    }

    public void setDiscFlg(int discFlg) {
        this.discFlg = discFlg;
    }

    public long getReasonId()
    {
        return reasonId;
    }

    public void setReasonId(long reasonId)
    {
        this.reasonId = reasonId;
    }

    /**
     * Returns -1, not 0, for an instance whose auxiliary unit id was never set.
     */
    public long getAuxiliaryUnitId()
    {
        return auxiliaryUnitId;
    }

    public void setAuxiliaryUnitId(long auxiliaryUnitId)
    {
        this.auxiliaryUnitId = auxiliaryUnitId;
    }

    public double getAuxiliaryUnitQty()
    {
        return auxiliaryUnitQty;
    }

    public void setAuxiliaryUnitQty(double auxiliaryUnitQty)
    {
        this.auxiliaryUnitQty = auxiliaryUnitQty;
    }

    public String getAuxiliaryUnitName()
    {
        return auxiliaryUnitName;
    }

    public void setAuxiliaryUnitName(String auxiliaryUnitName)
    {
        this.auxiliaryUnitName = auxiliaryUnitName;
    }

    public boolean isConfirmWeigh()
    {
        return isConfirmWeigh;
    }

    public void setConfirmWeigh(boolean weigh)
    {
        isConfirmWeigh = weigh;
    }

    public Long getServeWayId()
    {
        return serveWayId;
    }

    public void setServeWayId(Long serveWayId)
    {
        this.serveWayId = serveWayId;
    }

    public boolean isIncludeMethodPrice()
    {
        return includeMethodPrice;
    }

    public void setIncludeMethodPrice(boolean includeMethodPrice)
    {
        this.includeMethodPrice = includeMethodPrice;
    }

    /**
     * Non-static inner class: creating one needs an enclosing ReadOrderItem, written as item.new
     * Method(), and each instance keeps a reference to that item. The same type fills both the
     * item's methodList and each PkgItem's methodList.
     */
    public class Method {

        private long id;
        private String name;
        private double price;
        private boolean isNeedFee;
        private boolean isRelaCount;
        private double qty;

        /**
         * feeType is a raw int whose values are not checked here, and feePercentage beside it is
         * stored as given.
         */
        private int feeType;
        private double feePercentage;// 可用比例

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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }


        public boolean isNeedFee()
        {
            return isNeedFee;
        }

        public void setNeedFee(boolean needFee)
        {
            isNeedFee = needFee;
        }

        public boolean isRelaCount()
        {
            return isRelaCount;
        }

        public void setRelaCount(boolean relaCount)
        {
            isRelaCount = relaCount;
        }

        public double getQty()
        {
            return qty;
        }

        public void setQty(double qty)
        {
            this.qty = qty;
        }

        public int getFeeType()
        {
            return feeType;
        }

        public void setFeeType(int feeType)
        {
            this.feeType = feeType;
        }

        public double getFeePercentage()
        {
            return feePercentage;
        }

        public void setFeePercentage(double feePercentage)
        {
            this.feePercentage = feePercentage;
        }
    }

    /**
     * Non-static inner class like Method, created through an enclosing ReadOrderItem; it repeats
     * the item's unit, auxiliary-unit, serve-way and weigh fields for one component and has its
     * own Method list.
     */
    public class PkgItem{
        private long id;
        private String nameOnly;
        private String code;
        /**
         * A String here but a long on the enclosing ReadOrderItem, so copying a unit id between
         * the two needs an explicit conversion.
         */
        private String unitId;
        private String unitName;
        private double price;
        private long sizeId;
        private long pkgClassId;
        private String sizeName;

        // 主单位--数量
        private double quantity;
        // 副单位
        private long auxiliaryUnitId = -1;
        /**
         * As on the outer item, the auxiliary unit id above starts at -1 while this quantity
         * starts at 0.0.
         */
        private double auxiliaryUnitQty;
        private String auxiliaryUnitName;

        /**
         * Boxed Long, null until set.
         */
        private Long serveWayId;// 菜品配送方式
        private boolean isConfirmWeigh;//该商品是否已经称重确认

        /**
         * Null until setMethodList is called; it holds ReadOrderItem.Method instances, whose
         * enclosing item need not be the one enclosing this component.
         */
        private List<Method> methodList;

        public long getId()
        {
            return id;
        }

        public void setId(long id)
        {
            this.id = id;
        }

        public long getSizeId()
        {
            return sizeId;
        }

        public void setSizeId(long sizeId)
        {
            this.sizeId = sizeId;
        }

        public long getPkgClassId()
        {
            return pkgClassId;
        }

        public void setPkgClassId(long pkgClassId)
        {
            this.pkgClassId = pkgClassId;
        }

        public double getQuantity()
        {
            return quantity;
        }

        public void setQuantity(double quantity)
        {
            this.quantity = quantity;
        }

        public List<Method> getMethodList()
        {
            return methodList;
        }

        public void setMethodList(List<Method> methodList)
        {
            this.methodList = methodList;
        }

        public long getAuxiliaryUnitId()
        {
            return auxiliaryUnitId;
        }

        public void setAuxiliaryUnitId(long auxiliaryUnitId)
        {
            this.auxiliaryUnitId = auxiliaryUnitId;
        }

        public double getAuxiliaryUnitQty()
        {
            return auxiliaryUnitQty;
        }

        public void setAuxiliaryUnitQty(double auxiliaryUnitQty)
        {
            this.auxiliaryUnitQty = auxiliaryUnitQty;
        }

        public String getAuxiliaryUnitName()
        {
            return auxiliaryUnitName;
        }

        public void setAuxiliaryUnitName(String auxiliaryUnitName)
        {
            this.auxiliaryUnitName = auxiliaryUnitName;
        }

        public boolean isConfirmWeigh()
        {
            return isConfirmWeigh;
        }

        public void setConfirmWeigh(boolean weigh)
        {
            isConfirmWeigh = weigh;
        }

        public Long getServeWayId()
        {
            return serveWayId;
        }

        public void setServeWayId(Long serveWayId)
        {
            this.serveWayId = serveWayId;
        }

        public String getNameOnly()
        {
            return nameOnly;
        }

        public void setNameOnly(String nameOnly)
        {
            this.nameOnly = nameOnly;
        }

        public String getCode()
        {
            return code;
        }

        public void setCode(String code)
        {
            this.code = code;
        }

        public String getUnitId()
        {
            return unitId;
        }

        public void setUnitId(String unitId)
        {
            this.unitId = unitId;
        }

        public String getUnitName()
        {
            return unitName;
        }

        public void setUnitName(String unitName)
        {
            this.unitName = unitName;
        }

        public double getPrice()
        {
            return price;
        }

        public void setPrice(double price)
        {
            this.price = price;
        }

        public String getSizeName()
        {
            return sizeName;
        }

        public void setSizeName(String sizeName)
        {
            this.sizeName = sizeName;
        }
    }
}

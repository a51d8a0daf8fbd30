/*
 * Data holder for one line of a menu template: item, size, unit, quantity, price, cooking methods
 * and auxiliary unit. Package lines nest entries of this same type in pkgList. Its one computed
 * value is getSortTableNum, which overrides the stored count for pkgFlg 2. Method is a non-static
 * inner class, so creating one directly needs an enclosing BizMenuTempsDetail instance.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home.bean;

import java.util.ArrayList;
import java.util.List;

public class BizMenuTempsDetail {
    /**
     * Entry's own id, kept apart from itemId, the item it refers to.
     */
    private long id;
    private long smallClassId;
    /**
     * 零点单下单编号
     */
    private String code;
    private long itemId;
    private String itemName;
    /**
     * Held as a double, so fractional quantities fit.
     */
    private double qty;
    private String sizeName;
    //规格
    private long itemSizeId;
    /**
     * 个数
     */
    private int sortTableNum;
    private long menuTempId;
    private String unitName;
    private long unitId;
    private double salePrice;
    /**
     * 1 菜品  2,套餐
     */
    private int itemType;
    /**
     * The only value this class checks is 2, in getSortTableNum.
     */
    private int pkgFlg;
    /**
     * 1:定额 2:不定额
     */
    private int pkgType;
    /**
     * 做法
     */
    private List<Method> methodList;
    /**
     * Kept apart from methodList; nothing here keeps the two in step.
     */
    private String methodText;
    /**
     * Stored flag only; nothing in this class adds method fees to salePrice.
     */
    private boolean includeMethodPrice;

    /**
     * 实例(套餐明细)
     */
    private List<BizMenuTempsDetail> pkgList = new ArrayList<>();
    private int discFlg;
    //辅助单位id
    private long auxiliaryUnitId;
    //辅助单位数量
    private double auxiliaryUnitQty;
    //辅助单位名称
    private String auxiliaryUnitName;

    //享用方式id
    private long serveWayId;

    public long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSmallClassId() {
        return smallClassId;
    }

    public void setSmallClassId(long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public long getMenuTempId() {
        return menuTempId;
    }

    public void setMenuTempId(long menuTempId) {
        this.menuTempId = menuTempId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPkgFlg() {
        return pkgFlg;
    }

    public void setPkgFlg(int pkgFlg) {
        this.pkgFlg = pkgFlg;
    }

    public int getPkgType() {
        return pkgType;
    }

    public void setPkgType(int pkgType) {
        this.pkgType = pkgType;
    }

    /**
     * Returns the stored list itself, so changes made through it land in this object.
     */
    public List<BizMenuTempsDetail> getPkgList() {
        return pkgList;
    }

    public void setPkgList(List<BizMenuTempsDetail> pkgList) {
        // Stores the given reference as is, without a copy.
        this.pkgList = pkgList;
    }

    public List<Method> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<Method> methodList) {
        this.methodList = methodList;
    }

    public int getDiscFlg() {
        return discFlg;
    }

    public void setDiscFlg(int discFlg) {
        this.discFlg = discFlg;
    }

    public long getAuxiliaryUnitId() {
        return auxiliaryUnitId;
    }

    public void setAuxiliaryUnitId(long auxiliaryUnitId) {
        this.auxiliaryUnitId = auxiliaryUnitId;
    }

    public double getAuxiliaryUnitQty() {
        return auxiliaryUnitQty;
    }

    public void setAuxiliaryUnitQty(double auxiliaryUnitQty) {
        this.auxiliaryUnitQty = auxiliaryUnitQty;
    }

    public String getAuxiliaryUnitName() {
        return auxiliaryUnitName;
    }

    public void setAuxiliaryUnitName(String auxiliaryUnitName) {
        this.auxiliaryUnitName = auxiliaryUnitName;
    }

    public long getServeWayId() {
        return serveWayId;
    }

    public void setServeWayId(long serveWayId) {
        this.serveWayId = serveWayId;
    }

    public int getSortTableNum() {
        // The stored value is returned only when pkgFlg is not 2. With pkgFlg 2 and sortTableNum 3
        // this gives 1; with pkgFlg 1 it gives 3. A getter can therefore differ from what the
        // setter stored.
        if (pkgFlg == 2) {
            //自由组合 套餐份数都为1
            return 1;
        }
        return sortTableNum;
    }

    public void setSortTableNum(int sortTableNum) {
        this.sortTableNum = sortTableNum;
    }

    public boolean isIncludeMethodPrice() {
        return includeMethodPrice;
    }

    public void setIncludeMethodPrice(boolean includeMethodPrice) {
        this.includeMethodPrice = includeMethodPrice;
    }

    public class Method {
        private long methodId;
        private String name;
        /**
         * Fee and qty are stored separately; nothing here multiplies them.
         */
        private double fee;
        private double qty;

        public long getMethodId() {
            return methodId;
        }

        public void setMethodId(long methodId) {
            this.methodId = methodId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }
    }

}

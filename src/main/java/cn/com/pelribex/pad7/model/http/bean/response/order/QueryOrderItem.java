/*
 * Holds one line of a queried order as a plain mutable bean: item, size, class and unit
 * identifiers and names, quantity and money amounts, discount and kitchen flags, package and
 * method detail lists, and weighing state. There is no logic beyond getters and setters, so each
 * field keeps exactly what was last set, and totals or discounts arrive already computed by
 * whoever fills the bean. Primitive fields default to 0 or false when never set. The boxed fields
 * rzFreeId, priceForCRM, mergeScId and parentItemId stay null instead, which lets callers tell an
 * absent value from zero.
 */
package cn.com.pelribex.pad7.model.http.bean.response.order;

import java.util.List;

public class QueryOrderItem {
    private String scId;
    private long itemId;
    private String itemCode;
    private String itemName;
    private long itemSizeId;
    private String itemSizeName;
    private long classId;
    private String classCode;
    private String className;
    /**
     * Quantity is a double, so fractional amounts such as 1.5 fit, while price, subTotal and
     * discMoney are float; arithmetic that mixes them widens to double.
     */
    private double quantity;
    private float price;
    private long unitId;
    private String unitName;
    private float subTotal;
    private float discMoney;
    private int discFlg;
    private boolean isChangePrice;
    private long serveWayId;
    private String serveWayName;
    private String methodText;
    private int itemType;
    private int pkgType;
    private List<PkgDetail> pkgList;
    private String tempItemName;
    private Long rzFreeId;
    private int showKitchenState;
    private int kitchenFlg;
    private double disKitchenCount;
    /**
     * The auxiliary unit id, quantity and name are kept alongside unitId and quantity as a second,
     * independent unit; nothing in this bean converts between the two.
     */
    private long auxiliaryUnitId;
    private double auxiliaryUnitQty;
    private String auxiliaryUnitName;
    private int discountType;
    private boolean isConfirmWeigh;
    private boolean hasConfirmWeigh;
    private long smallClassId;
    /**
     * Boxed Float, so null means no value was set, unlike price, whose unset value is 0.
     */
    private Float priceForCRM;
    //扣率类型(单品) 1按折扣额计算 2 按折扣率计算
    private int discType;
    private boolean scaleFlg;
    private List<MethodDetail> methodList;
    private int busiType;
    private Long mergeScId;
    private Long parentItemId;
    private int orderType;
    /**
     * 最后一次做法费
     */
    private double lastMakeFee;

    /**
     * 是否不跟随不计折
     */
    private boolean isNotFollowAmount;

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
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

    public long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public String getItemSizeName() {
        return itemSizeName;
    }

    public void setItemSizeName(String itemSizeName) {
        this.itemSizeName = itemSizeName;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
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

    /**
     * Returned exactly as stored; the bean never recomputes it from price and quantity, so
     * changing either of those leaves subTotal untouched.
     */
    public float getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(float subTotal) {
        this.subTotal = subTotal;
    }

    public float getDiscMoney() {
        return discMoney;
    }

    public void setDiscMoney(float discMoney) {
        this.discMoney = discMoney;
    }

    public int getDiscFlg() {
        return discFlg;
    }

    public void setDiscFlg(int discFlg) {
        this.discFlg = discFlg;
    }

    public long getServeWayId() {
        return serveWayId;
    }

    public void setServeWayId(long serveWayId) {
        this.serveWayId = serveWayId;
    }

    public String getServeWayName() {
        return serveWayName;
    }

    public void setServeWayName(String serveWayName) {
        this.serveWayName = serveWayName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPkgType() {
        return pkgType;
    }

    public void setPkgType(int pkgType) {
        this.pkgType = pkgType;
    }


    /**
     * Because the field itself is named isChangePrice, these accessors are getIsChangePrice and
     * setIsChangePrice rather than isChangePrice and setChangePrice, so under JavaBeans naming the
     * property is isChangePrice.
     */
    public boolean getIsChangePrice() {
        return isChangePrice;
    }

    public void setIsChangePrice(boolean changePrice) {
        isChangePrice = changePrice;
    }

    /**
     * May return null when no id was set; assigning the result straight to a long unboxes it and
     * throws NullPointerException.
     */
    public Long getRzFreeId() {
        return rzFreeId;
    }

    public void setRzFreeId(Long rzFreeId) {
        this.rzFreeId = rzFreeId;
    }

    public String getTempItemName() {
        return tempItemName;
    }

    public void setTempItemName(String tempItemName) {
        this.tempItemName = tempItemName;
    }

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public List<PkgDetail> getPkgList() {
        return pkgList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes made through that list,
     * or through the one getPkgList returns, show up in this bean too; null is stored as is.
     */
    public void setPkgList(List<PkgDetail> pkgList) {
        this.pkgList = pkgList;
    }

    /**
     * Returns the int field autoboxed to Integer, so the result is never null.
     */
    public Integer getShowKitchenState() {
        return showKitchenState;
    }

    /**
     * Unboxes into the int field, so passing null throws NullPointerException; the int overload
     * below skips boxing.
     */
    public void setShowKitchenState(Integer showKitchenState) {
        this.showKitchenState = showKitchenState;
    }

    public void setShowKitchenState(int showKitchenState) {
        this.showKitchenState = showKitchenState;
    }

    public int getKitchenFlg() {
        return kitchenFlg;
    }

    public void setKitchenFlg(int kitchenFlg) {
        this.kitchenFlg = kitchenFlg;
    }

    public double getDisKitchenCount() {
        return disKitchenCount;
    }

    public void setDisKitchenCount(double disKitchenCount) {
        this.disKitchenCount = disKitchenCount;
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

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    /**
     * These accessors drop the field's is prefix, so under JavaBeans naming this boolean is the
     * property confirmWeigh, separate from hasConfirmWeigh below.
     */
    public boolean isConfirmWeigh() {
        return isConfirmWeigh;
    }

    public void setConfirmWeigh(boolean confirmWeigh) {
        isConfirmWeigh = confirmWeigh;
    }

    /**
     * Named isHasConfirmWeigh because the field already begins with has; the getter adds the usual
     * is prefix in front of it.
     */
    public boolean isHasConfirmWeigh() {
        return hasConfirmWeigh;
    }

    public void setHasConfirmWeigh(boolean hasConfirmWeigh) {
        this.hasConfirmWeigh = hasConfirmWeigh;
    }

    public long getSmallClassId() {
        return smallClassId;
    }

    public void setSmallClassId(long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public Float getPriceForCRM() {
        return priceForCRM;
    }

    public void setPriceForCRM(Float priceForCRM) {
        this.priceForCRM = priceForCRM;
    }

    public int getDiscType() {
        return discType;
    }

    public void setDiscType(int discType) {
        this.discType = discType;
    }

    public boolean isScaleFlg() {
        return scaleFlg;
    }

    public void setScaleFlg(boolean scaleFlg) {
        this.scaleFlg = scaleFlg;
    }

    public List<MethodDetail> getMethodList() {
        return methodList;
    }

    /**
     * Like setPkgList, this keeps the given reference rather than a copy, so the caller and the
     * bean share one list.
     */
    public void setMethodList(List<MethodDetail> methodList) {
        this.methodList = methodList;
    }

    public int getBusiType() {
        return busiType;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    /**
     * Null when unset, just like parentItemId below; unboxing either into a long without a check
     * throws NullPointerException.
     */
    public Long getMergeScId() {
        return mergeScId;
    }

    public void setMergeScId(Long mergeScId) {
        this.mergeScId = mergeScId;
    }

    public Long getParentItemId() {
        return parentItemId;
    }

    public void setParentItemId(Long parentItemId) {
        this.parentItemId = parentItemId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getLastMakeFee() {
        return lastMakeFee;
    }

    public void setLastMakeFee(double lastMakeFee) {
        this.lastMakeFee = lastMakeFee;
    }

    /**
     * The setter and getter drop the is prefix of isNotFollowAmount, so the JavaBeans property is
     * notFollowAmount.
     */
    public void setNotFollowAmount(boolean notFollowAmount) {
        isNotFollowAmount = notFollowAmount;
    }

    public boolean isNotFollowAmount() {
        return isNotFollowAmount;
    }
}

/*
 * Holds one line of an order response: identity, size, unit, quantity and price figures, serving
 * way, weighing flags and the methods attached to it. The class only stores values, and nothing
 * here derives subTotal or price from other fields, so each figure reads as whatever was last set.
 * Methods arrive in two forms, methodText as one string and methodList as MethodDetail objects,
 * and the two are set independently of each other.
 */
package cn.com.pelribex.pad7.model.http.bean.response.order;

import java.util.List;

public class PkgDetail {

    /**
     * scId : 5958001
     * showKitchenState : 2 显示提示语的菜品的下单状态
     * kitchenFlg : 2  是否允许修改下单状态，1：允许 2：不允许
     * id : 537404696
     * code : 02
     * name : 可乐-瓶装
     * sizeId : 5270
     * sizeName : 小份
     * smallClassId : 501071
     * quantity : 1.2
     * price : 3
     * unitId : 1
     * unitName : 份
     * subTotal : 3.6
     * discFlg : 1
     * serveWayId : 501071
     * serveWayName : 上菜方式
     * methodText : [{"name":"不加冰","id":517541,"vprice":0,"qty":1,"isRelaCount":false},{"name":"加冰","id":517541,"vprice":0.1,"qty":1,"isRelaCount":true}]
     * methodList : []
     * itemType : 6
     * confirmWeigh : false
     * auxiliaryUnitQty : 2.2
     */
    private long scId;
    /**
     * showKitchenState is a boxed Integer, so it stays null when absent, while kitchenFlg is a
     * primitive and reads 0 until set, a value outside the 1 and 2 listed above.
     */
    private Integer showKitchenState;
    private int kitchenFlg;
    /**
     * origPrice is a double while price is a float, so copying between them narrows or widens
     * precision.
     */
    private double origPrice;
    private long id;
    private long unitId;    // 单品单位ID
    private String unitName;              // 单品单位名称
    /**
     * quantity, price, discMoney and subTotal are float, which holds values such as 1.2 only
     * approximately; in the sample, quantity 1.2 at price 3 gives subTotal 3.6, but that product
     * is stored as received, not computed here.
     */
    private float quantity; // 单品数量
    private float price;    // 单价
    private float discMoney;              // 优惠金额
    private String code;    // 单品编码
    private String name;    // 单品名称
    private long sizeId;   // 规格ID
    private String sizeName;      // 规格名称
    private long smallClassId;            // 小分类
    private float subTotal;   // 单品小计 （不含做法和商品附加费）
    private int discFlg;   // 优惠标志 0：非免台折 1：免台折
    private long serveWayId;              // 上菜方式ID
    private String serveWayName;          // 上菜方式名称
    /**
     * methodText holds the methods as one string; in the sample above it is a JSON array whose
     * keys name, id, vprice, qty and isRelaCount match fields of MethodDetail, while methodList is
     * empty, so the two forms need not agree.
     */
    private String methodText;            // 做法
    private double disKitchenCount;
    private int itemType;
    private long auxiliaryUnitId;//辅助单位ID
    private String auxiliaryUnitName;//辅助单位名称
    /**
     * auxiliaryUnitQty is a double kept alongside the float quantity; in the sample quantity is
     * 1.2 and auxiliaryUnitQty 2.2, and no field ties one to the other.
     */
    private double auxiliaryUnitQty;//辅助单位数量
    /**
     * isConfirmWeigh and hasConfirmWeigh are separate flags with separate accessors, so setting
     * one leaves the other unchanged; through isConfirmWeigh() and setConfirmWeigh() the bean
     * property is confirmWeigh, the key used in the sample.
     */
    private boolean isConfirmWeigh;//是否确认称重
    private boolean hasConfirmWeigh;
    /**
     * methodList is null until set, and getMethodList returns the stored reference itself, so
     * changes made through it alter this item.
     */
    private List<MethodDetail> methodList;//做法列表

    /**
     * priceForCRM is a boxed Float, so null means no value was set, distinct from 0.
     */
    private Float priceForCRM;

    public long getScId() {
        return scId;
    }

    public void setScId(long scId) {
        this.scId = scId;
    }

    public Integer getShowKitchenState() {
        return showKitchenState;
    }

    public void setShowKitchenState(Integer showKitchenState) {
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

    public double getOrigPrice() {
        return origPrice;
    }

    public void setOrigPrice(double origPrice) {
        this.origPrice = origPrice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSizeId() {
        return sizeId;
    }

    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public long getSmallClassId() {
        return smallClassId;
    }

    public void setSmallClassId(long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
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

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public String getMethodText() {
        return methodText;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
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

    public boolean isConfirmWeigh() {
        return isConfirmWeigh;
    }

    public void setConfirmWeigh(boolean confirmWeigh) {
        isConfirmWeigh = confirmWeigh;
    }

    /**
     * This getter follows the is-prefix form for the boolean hasConfirmWeigh, so its bean property
     * is hasConfirmWeigh.
     */
    public boolean isHasConfirmWeigh() {
        return hasConfirmWeigh;
    }

    public void setHasConfirmWeigh(boolean hasConfirmWeigh) {
        this.hasConfirmWeigh = hasConfirmWeigh;
    }

    public Float getPriceForCRM() {
        return priceForCRM;
    }

    public void setPriceForCRM(Float priceForCRM) {
        this.priceForCRM = priceForCRM;
    }


    public List<MethodDetail> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<MethodDetail> methodList) {
        this.methodList = methodList;
    }
}

/*
 * Describes one ordered line in an order query: item identity and code, size, unit, quantity,
 * auxiliary-unit values, timing and reminder counts, discount flag, method text, serving ids and a
 * gift flag. Package contents are a nested list of QueryOrderPkg, a subclass that adds nothing.
 * Each package line therefore carries the same fields, including its own pkgs list, so the
 * structure can nest. Ids and quantity are boxed and read null until set, while timing, count and
 * flag fields are primitives reading 0 or false.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

import java.util.List;

public class QueryOrderItems {

    /**
     * This is an empty subclass. It gives pkgs a distinct element type while sharing every field
     * and accessor with its parent.
     */
    public static class QueryOrderPkg extends QueryOrderItems {
    }

    /**
     * 商品唯一标识-不同的SC_ID实例
     */
    private Long scId;

    /**
     * 商品实体ID
     */
    private Long itemId;
    /**
     * 商品条码
     */
    private String itemCode;
    /**
     * 商品名称
     */
    private String itemName;
    /**
     * 商品规格ID
     */
    private Long itemSizeId;
    /**
     * 商品规格名称
     */
    private String itemSizeName;
    /**
     * 单位
     */
    private String itemUnit;
    /**
     * 购买数量
     */
    private Double lastQty;

    /**
     * 套餐明细
     */
    private List<QueryOrderPkg> pkgs;
    /**
     * 辅助单位id
     */
    private long auxiliaryUnitId =  -1;
    /**
     * 辅助单位数
     */
    private double auxiliaryUnitQty;
    /**
     * 辅助单位名称
     */
    private String auxiliaryUnitName;
    /**
     * This is a double here, while QueryCallUpItems keeps its addDuration as an int.
     */
    private double addDuration;//	起菜时长

    /**
     * This is a primitive, so it reads 0 until set.
     */
    private int reminderNumber; //催菜次数
    private double lastReminderDuration; //最近催菜时长
    private int discFlg;//条目优惠标记，int型可传0,1,2,0：未打折条目 1：条目打折 2：打印厨房并且未做过特殊操作
    private String methodText; //做法汉字串，整型做法id串组成
    /**
     * It is separate from auxiliaryUnitName; the two are set independently, and nothing here keeps
     * them equal.
     */
    private String unitName;//辅助单位名称:
    /**
     * This is a boxed Long, so it is null when absent.
     */
    private Long serveWayId;//出菜方式id

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Long getServeWayId() {
        return serveWayId;
    }

    public void setServeWayId(Long serveWayId) {
        this.serveWayId = serveWayId;
    }

    public Long getServingType() {
        return servingType;
    }

    public void setServingType(Long servingType) {
        this.servingType = servingType;
    }

    /**
     * It is declared after its accessors, which Java allows, and it is null until set.
     */
    private Long servingType;//	套餐上菜方式
    /**
     * The field is isPresent but the accessors are isPresent and setPresent, so bean tools see a
     * property named "present".
     */
    private boolean isPresent;  //是否赠送

    public double getAddDuration() {
        return addDuration;
    }

    public void setAddDuration(double addDuration) {
        this.addDuration = addDuration;
    }

    public int getReminderNumber() {
        return reminderNumber;
    }

    public void setReminderNumber(int reminderNumber) {
        this.reminderNumber = reminderNumber;
    }

    public double getLastReminderDuration() {
        return lastReminderDuration;
    }

    public void setLastReminderDuration(double lastReminderDuration) {
        this.lastReminderDuration = lastReminderDuration;
    }

    public int getDiscFlg() {
        return discFlg;
    }

    public void setDiscFlg(int discFlg) {
        this.discFlg = discFlg;
    }

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public boolean isPresent() {
        return isPresent;
    }

    public void setPresent(boolean present) {
        this.isPresent = present;
    }

    /**
     * Returns a boxed Long. Unboxing a null id throws, so compare with equals or check for null
     * first.
     */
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

    /**
     * Returns a boxed Double that is null when unset; assigning it straight to a double throws
     * NullPointerException.
     */
    public Double getLastQty() {
        return lastQty;
    }

    public void setLastQty(Double lastQty) {
        this.lastQty = lastQty;
    }

    /**
     * It stays null unless setPkgs was called, so check it before iterating.
     */
    public List<QueryOrderPkg> getPkgs() {
        return pkgs;
    }

    public void setPkgs(List<QueryOrderPkg> pkgs) {
        this.pkgs = pkgs;
    }

    /**
     * Returns -1 when no auxiliary unit id was set, so -1 rather than 0 marks the unset case.
     */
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

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }
}

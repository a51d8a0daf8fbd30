/*
 * A mutable data holder for one weighed row to submit: the row and item ids, the amount in the
 * main unit, and the auxiliary unit's id, name and amount. Every numeric field is a primitive, so
 * any left unset reads 0; only the name can be null.
 */
package cn.com.pelribex.pad7.view.viewbean;

/**
 * 称重确认提交的一行：scId为称重单行的id
 */
public class SubmitWeighItem {
    private long scId;
    private long itemId;
    /**
     * 主单位数量
     */
    private double qty;
    private long auxiliaryUnitId;
    private String auxiliaryUnitName;
    /**
     * 辅助单位数量
     */
    private double auxiliaryUnitQty;

    public long getScId() {
        return scId;
    }

    public void setScId(long scId) {
        this.scId = scId;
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

    public long getAuxiliaryUnitId() {
        return auxiliaryUnitId;
    }

    public void setAuxiliaryUnitId(long auxiliaryUnitId) {
        this.auxiliaryUnitId = auxiliaryUnitId;
    }

    public String getAuxiliaryUnitName() {
        return auxiliaryUnitName;
    }

    public void setAuxiliaryUnitName(String auxiliaryUnitName) {
        this.auxiliaryUnitName = auxiliaryUnitName;
    }

    public double getAuxiliaryUnitQty() {
        return auxiliaryUnitQty;
    }

    public void setAuxiliaryUnitQty(double auxiliaryUnitQty) {
        this.auxiliaryUnitQty = auxiliaryUnitQty;
    }
}

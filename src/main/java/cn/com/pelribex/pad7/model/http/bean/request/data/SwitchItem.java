/*
 * Describes one dish moved in a transfer. The dish line is identified by scId, item id and size
 * id, with its name, a main quantity, and an auxiliary unit given as id, name and quantity.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

/**
 * 转菜的品项
 */
public class SwitchItem {

    /**
     * scId, itemId and itemSizeId together name the dish line. They are primitive longs, so an
     * unset one reads 0.
     */
    private long scId;

    private long itemId;

    private String itemName;

    private long itemSizeId;

    private double qty;

    /**
     * The auxiliary unit is held in its own three fields, separate from qty, and nothing here
     * converts one quantity into the other.
     */
    private long auxiliaryUnitId;

    private String auxiliaryUnitName;

    /**
     * For example, a dish can carry qty 2 with auxiliaryUnitQty 1.5; both numbers are stored
     * exactly as given.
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

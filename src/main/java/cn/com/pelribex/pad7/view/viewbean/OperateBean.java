/*
 * Mutable view-state holder for one operation entry: a display name, sell-out and selection flags,
 * a type code, a sell-out type, an auto-restore flag and three quantities. Every accessor is a
 * plain get or set with no checks, so callers must keep the flags and quantities consistent with
 * each other.
 */
package cn.com.pelribex.pad7.view.viewbean;

public class OperateBean {
    private String operateShowName;
    private boolean operateSellOut;
    private boolean isOperateSelected;
    private int type;
    /**
     * Starts at -1 rather than the default 0, so a value that was never set can be told apart from
     * an explicit zero. limitQuantity below has no such default and starts at 0.
     */
    private double operateLimitQty = -1;


    private boolean isAutoRestore;
    /**
     * Stored as a double, so fractional quantities are kept as given; nothing in this class
     * compares it with either limit.
     */
    private double salesQuantity;
    private double limitQuantity;
    private int sellOutType;

    public String getOperateShowName() {
        return operateShowName;
    }

    public void setOperateShowName(String operateShowName) {
        this.operateShowName = operateShowName;
    }

    public double getOperateLimitQty() {
        return operateLimitQty;
    }

    public void setOperateLimitQty(double operateLimitQty) {
        this.operateLimitQty = operateLimitQty;
    }

    public boolean isOperateSellOut() {
        return operateSellOut;
    }

    public void setOperateSellOut(boolean operateSellOut) {
        this.operateSellOut = operateSellOut;
    }

    public boolean isOperateSelected() {
        return isOperateSelected;
    }

    public void setOperateSelected(boolean operateSelected) {
        isOperateSelected = operateSelected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isAutoRestore() {
        return isAutoRestore;
    }

    public void setAutoRestore(boolean autoRestore) {
        isAutoRestore = autoRestore;
    }

    public double getSalesQuantity() {
        return salesQuantity;
    }

    public void setSalesQuantity(double salesQuantity) {
        this.salesQuantity = salesQuantity;
    }

    public double getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(double limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public int getSellOutType() {
        return sellOutType;
    }

    public void setSellOutType(int sellOutType) {
        this.sellOutType = sellOutType;
    }
}

/*
 * Holds one assist unit's id, quantity and name, all set by the constructor and changeable through
 * setters; CancelOrderItem keeps one of these.
 */
package cn.com.pelribex.pad7.view.viewbean;

public class AssistUnitBean {
    private long assistUnitId;

    /**
     * Stored as a double, so fractional quantities such as 0.5 are kept.
     */
    private double assistUnitQty;

    private String assistUnitName;

    /**
     * There is no no-argument constructor, so every instance starts with all three values
     * supplied.
     */
    public AssistUnitBean(long assistUnitId, double assistUnitQty, String assistUnitName) {
        super();
        this.assistUnitId = assistUnitId;
        this.assistUnitQty = assistUnitQty;
        this.assistUnitName = assistUnitName;
    }

    public long getAssistUnitId() {
        return assistUnitId;
    }

    public void setAssistUnitId(long assistUnitId) {
        this.assistUnitId = assistUnitId;
    }

    public double getAssistUnitQty() {
        return assistUnitQty;
    }

    public void setAssistUnitQty(double assistUnitQty) {
        this.assistUnitQty = assistUnitQty;
    }

    public String getAssistUnitName() {
        return assistUnitName;
    }

    public void setAssistUnitName(String assistUnitName) {
        this.assistUnitName = assistUnitName;
    }

}
